/*
 * Packages many small jobs as one Runnable. Each constructor stores a fixed numeric tag together
 * with a target and an argument. run() switches on that tag, casts the two stored objects back to
 * the types that constructor accepted, and performs the matching job. The jobs range from
 * forwarding a value to one method, through recording events, queuing fetched content and piping
 * bytes between streams, to building a JavaScript engine, initializing mediation adapters and
 * laying out overlay and media views. The fields are final and set once, so an instance can be
 * handed to an executor or handler and run later; the tag and the casts must agree or run() throws
 * ClassCastException.
 */
package ads.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.ff_2;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.oc_2;
import com.google.android.gms.internal.ads.p8_2;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.q8_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.v8_2;
import com.google.android.gms.internal.ads.vg_2;
import com.google.android.gms.internal.ads.wc_2;
import com.google.android.gms.internal.ads.zc_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import ads.inject.ah1;
import ads.inject.ai1;
import ads.inject.av;
import ads.inject.ei;
import ads.inject.ek1;
import ads.inject.ep;
import ads.inject.fi;
import ads.inject.fr0;
import ads.inject.g60;
import ads.inject.g80;
import ads.inject.gi;
import ads.inject.h60;
import ads.inject.ha0;
import ads.inject.hh1;
import ads.inject.hq0;
import ads.inject.jp0;
import ads.inject.ki;
import ads.inject.li;
import ads.inject.lp;
import ads.inject.mg0;
import ads.inject.n60;
import ads.inject.nj1;
import ads.inject.nn;
import ads.inject.nq0;
import ads.inject.nr0;
import ads.inject.nu0;
import ads.inject.or0;
import ads.inject.pu0;
import ads.inject.q50;
import ads.inject.q60;
import ads.inject.q9_2;
import ads.inject.qj1;
import ads.inject.qu0;
import ads.inject.r9_2;
import ads.inject.rc_2;
import ads.inject.ro;
import ads.inject.sn0;
import ads.inject.t50;
import ads.inject.tk;
import ads.inject.u5_2;
import ads.inject.ue_2;
import ads.inject.uq;
import ads.inject.ve_2;
import ads.inject.w40;
import ads.inject.w9_2;
import ads.inject.wn;
import ads.inject.xh;
import ads.inject.xw;
import ads.inject.ya0;
import ads.inject.ye_2;
import ads.inject.yh;
import ads.inject.yw;
import ads.inject.zh;
import ads.inject.zj1;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType},
 * on a target object and an argument.
 */
public final class AdTask implements Runnable {
  /**
   * Chooses the branch of run(). Only the constructors set it, each to one value, and that value
   * decides which casts run() applies to target and argument. The InputStream constructor uses 29,
   * which has no case of its own and is served by default.
   */
  public final int taskType;
  /**
   * First stored object. Its runtime type is fixed by the constructor that set it, and run() casts
   * it back according to taskType.
   */
  public final Object target;
  /**
   * Second stored object, cast in run() alongside target. For tags 9 and 10 the constructor's
   * first parameter lands here rather than in target.
   */
  public final Object argument;

  @Override
  public final void run() {
    switch (this.taskType) {
    case 0: {
      w_2 owner = (w_2) this.target;
      Context context = (Context) this.argument;
      // Holds the monitor of owner.e for the whole call, so it cannot overlap any other code that
      // synchronizes on that same object.
      synchronized (owner.e) {
        owner.e(context);
      }
      return;
    }
    // Reaches a window through the target's b.a chain and installs the given drawable as its
    // background.
    case 1:
      ((m6.j_2) this.target).b.a.getWindow().setBackgroundDrawable((Drawable) this.argument);
      return;
    case 2: {
      t6.b_2 owner = (t6.b_2) this.target;
      g80[] results = (g80[]) this.argument;
      // Only element 0 is read. A null first element queues nothing, and an empty array throws
      // ArrayIndexOutOfBoundsException.
      g80 first = results[0];
      if (first != null) {
        nr0 queue = owner.e;
        ba.d_2 future = pj.y(first);
        synchronized (queue) {
          // Inserted at the head of deque a while holding the queue's monitor, so it goes ahead of
          // entries already present and does not race other code that locks queue.
          queue.a.addFirst(future);
        }
      }
      return;
    }
    case 3: {
      e6.g_2 adView = (e6.g_2) this.target;
      e6.d_2 adRequest = (e6.d_2) this.argument;
      try {
        // Only IllegalStateException is caught and reported under the tag "BaseAdView.loadAd"; any
        // other exception leaves run().
        adView.a.d(adRequest.a);
      } catch (IllegalStateException e) {
        tk.a(adView.getContext()).b(e, "BaseAdView.loadAd");
      }
      return;
    }
    case 4: {
      d7.m_2 connection = (d7.m_2) this.target;
      IBinder binder = (IBinder) this.argument;
      // Everything below runs under the connection's monitor, so the field write and the state
      // change are seen together by code that also locks connection.
      synchronized (connection) {
        if (binder == null) {
          // A null binder is reported through a(0, ...), and the state field a and the field c are
          // left as they were.
          connection.a(0, "Null service connection");
        } else {
          try {
            connection.c = new d7.n_2(binder);
          } catch (RemoteException e) {
            // When wrapping the binder fails, the failure is reported and the method returns
            // before a is set to 2 or any work is scheduled.
            connection.a(0, e.getMessage());
            return;
          }
          // c is assigned before a becomes 2, so code that reads state 2 under the lock also finds
          // c set. Only after that is the l_2 task sent to the executor held in f.b.
          connection.a = 2;
          ((ScheduledExecutorService) connection.f.b).execute(new d7.l_2(connection, 1));
        }
      }
      return;
    }
    case 6: {
      r7.l_2 listener = (r7.l_2) this.target;
      ha0 event = (ha0) this.argument;
      ai1 player = (ai1) listener.b;
      sn0 listeners = player.a.k;
      // Event id 25 carries the hh1 wrapper, and listeners.b() is called right after the hand-off,
      // the same two-step pattern that tags 7 and 8 use.
      listeners.c(25, new hh1(event));
      listeners.b();
      return;
    }
    case 7: {
      r7.l_2 listener = (r7.l_2) this.target;
      ah1 info = (ah1) this.argument;
      ai1 player = (ai1) listener.b;
      ek1 collector = (ek1) player.a.p;
      // One eventTime is taken and used both as the map entry under 1015 and inside the event, so
      // both records share it. It is stored in collector.e before the event is passed on.
      nj1 eventTime = collector.D();
      qj1 event = new qj1(eventTime, info, 2);
      collector.e.put(1015, eventTime);
      sn0 listeners = collector.f;
      listeners.c(1015, event);
      listeners.b();
      return;
    }
    case 8: {
      r7.l_2 listener = (r7.l_2) this.target;
      String value = (String) this.argument;
      ek1 collector = (ek1) ((ai1) listener.b).a.p;
      nj1 eventTime = collector.D();
      // Same pattern as tag 7 with id 1019: the time is stored in collector.e before the zj1 event
      // carrying the string goes to collector.f.
      zj1 event = new zj1(eventTime, value, 0);
      collector.e.put(1019, eventTime);
      sn0 listeners = collector.f;
      listeners.c(1019, event);
      listeners.b();
      return;
    }
    case 9:
      // Here argument is the queue and target the request. put may block. If it is interrupted,
      // the catch restores the thread's interrupt flag instead of clearing it, so callers further
      // up can still see the interruption, and the request is not queued.
      try {
        ((q1_2) this.argument).b.put((t1_2) this.target);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      return;
    case 10: {
      w9_2 fetchTask = (w9_2) this.argument;
      View view = (View) this.target;
      try {
        // signals is built from the fetch task's fields before the view is inspected. It is the
        // object that is later checked for duplicates and queued.
        q9_2 signals = new q9_2(fetchTask.f, fetchTask.g, fetchTask.h, fetchTask.i, fetchTask.j, fetchTask.k, fetchTask.l, fetchTask.H);
        Context context = k6.o_2.C.f.s();
        // The tag check runs only when a context is available and F is non-empty. A view whose tag
        // under the configured id equals F is skipped entirely.
        if (context != null && !TextUtils.isEmpty(fetchTask.F)) {
          Resources resources = context.getResources();
          // The id name comes from config entry rc_2.P and is resolved against the app's own
          // package at run time.
          String tag = (String) view.getTag(resources.getIdentifier((String) g_2.d.c.a(rc_2.P), "id", context.getPackageName()));
          if (tag != null && tag.equals(fetchTask.F)) {
            return;
          }
        }
        // The a and b fields of the returned object decide queuing. signals.b() is called on the
        // collected signals before they are judged.
        u5_2 result = fetchTask.a(view, signals);
        signals.b();
        // If both fields are zero, nothing is queued. A nonzero b queues right away with no
        // duplicate check. With only a nonzero, signals needs a nonzero k and must not already be
        // in queue.c. Example: a=3, b=0, k=0 returns without queuing; a=0, b=2 is queued.
        if (result.a != 0 || result.b != 0) {
          if (result.b == 0) {
            if (signals.k == 0) {
              return;
            }
            // Skip signals that are already queued
            r9_2 queue = fetchTask.d;
            boolean queued;
            // The membership test holds queue.a's monitor, so it agrees with other code that locks
            // that object while touching queue.c.
            synchronized (queue.a) {
              queued = queue.c.contains(signals);
            }
            if (queued) {
              return;
            }
          }
          fetchTask.d.a(signals);
        }
      } catch (Exception e) {
        // Any exception from the fetch is logged and reported under
        // "ContentFetchTask.fetchContent" rather than thrown out of run().
        wn.e("Exception in fetchContentOnUIThread", e);
        nn services = k6.o_2.C.g;
        tk.d(services.e, services.f).b(e, "ContentFetchTask.fetchContent");
      }
      return;
    }
    case 11:
      // Cancellation passes one way only. The delegate is cancelled, with interruption allowed,
      // only if the nc_2 future is already cancelled; otherwise nothing happens.
      if (((nc_2) this.target).isCancelled()) {
        ((Future) this.argument).cancel(true);
      }
      return;
    case 12: {
      li factory = (li) this.target;
      ki engineFuture = (ki) this.argument;
      // startTime is captured before the engine is built. It is passed to the loaded listener, to
      // the /jsLoaded handler and to the delayed gi check, and the last of these shares list with
      // the loaded listener.
      long startTime = k6.o_2.C.j.a();
      ArrayList list = new ArrayList<>();
      j8_2 engine;
      try {
        n6.q0_2.k("loadJavascriptEngine > Before createJavascriptEngine");
        engine = new j8_2(factory.b, factory.d, null);
        n6.q0_2.k("loadJavascriptEngine > After createJavascriptEngine");
      } catch (Throwable e) {
        wn.e("Error creating webview.", e);
        nn services = k6.o_2.C.g;
        tk.d(services.e, services.f).b(e, "SdkJavascriptFactory.loadJavascriptEngine");
        // On any Throwable while constructing the engine, the failure is logged and reported and
        // engineFuture.i() is called before returning, so nothing below runs without an engine.
        engineFuture.i();
        return;
      }
      n6.q0_2.k("loadJavascriptEngine > Before setting new engine loaded listener");
      // The page-loaded listener and the /jsLoaded handler are installed before any content is
      // loaded, so an early completion cannot slip past them.
      ei loadedListener = new ei(factory, list, startTime, engineFuture, engine);
      ((wc_2) engine.a.zzN()).h = new ed_2(loadedListener);
      n6.q0_2.k("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
      fi jsLoadedHandler = new fi(factory, startTime, engineFuture, engine);
      engine.a.X("/jsLoaded", new zh(engine, jsLoadedHandler));
      // reloadHolder and reloadHandler refer to each other. The handler is built with the holder,
      // then handed back to it through zzb before being registered for /requestReload.
      ld.c_2 reloadHolder = new ld.c_2(6);
      n60 reloadHandler = new n60(factory, engine, reloadHolder);
      reloadHolder.zzb(reloadHandler);
      n6.q0_2.k("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
      engine.a.X("/requestReload", new zh(engine, reloadHandler));
      n6.q0_2.k("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(factory.c)));
      String message;
      // factory.c picks the load path, and ".js" is tested first. A path ending in ".js" is
      // wrapped in a minimal HTML page whose script tag points at it. Text starting with "<html>"
      // goes to xh with 1, and anything else to xh with 0. Example: "engine.js" takes the first
      // path, "<html><body></body></html>" the second, a bare script body the third.
      if (factory.c.endsWith(".js")) {
        n6.q0_2.k("loadJavascriptEngine > Before newEngine.loadJavascript");
        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.c);
        j8_2.i(new yh(engine, html, 1));
        message = "loadJavascriptEngine > After newEngine.loadJavascript";
      } else if (factory.c.startsWith("<html>")) {
        n6.q0_2.k("loadJavascriptEngine > Before newEngine.loadHtml");
        j8_2.i(new xh(engine, factory.c, 1));
        message = "loadJavascriptEngine > After newEngine.loadHtml";
      } else {
        n6.q0_2.k("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
        j8_2.i(new xh(engine, factory.c, 0));
        message = "loadJavascriptEngine > After newEngine.loadHtmlWrapper";
      }
      n6.q0_2.k(message);
      n6.q0_2.k("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
      Handler uiHandler = com.google.android.gms.ads.internal.util.h_2.k;
      // gi is posted to the shared UI handler after the delay read from config rc_2.c, in
      // milliseconds as postDelayed takes it. It receives the same engine future, engine, list and
      // startTime.
      uiHandler.postDelayed(new gi(factory, engineFuture, engine, list, startTime), ((Integer) g_2.d.c.a(rc_2.c)).intValue());
      return;
    }
    case 13: {
      OutputStream output = (OutputStream) this.target;
      byte[] payload = (byte[]) this.argument;
      DataOutputStream stream = null;
      try {
        stream = new DataOutputStream(output);
        // The payload is framed as a 4-byte big-endian length from writeInt, then the bytes.
        // Example: a 300-byte payload goes out as 00 00 01 2C followed by 300 bytes, so a reader
        // can read the length and then exactly that many bytes. An IOException is logged and
        // reported under "LargeParcelTeleporter.pipeData.1", not rethrown.
        stream.writeInt(payload.length);
        stream.write(payload);
      } catch (IOException e) {
        wn.e("Error transporting the ad response", e);
        nn services = k6.o_2.C.g;
        tk.d(services.e, services.f).b(e, "LargeParcelTeleporter.pipeData.1");
      } finally {
        // Close quietly: the wrapping stream if it was created, else the raw one
        if (stream == null) {
          // Closing the DataOutputStream also closes output, so only one of the two needs closing;
          // failures on close are dropped.
          if (output != null) {
            try {
              output.close();
            } catch (IOException ignored) {
            }
          }
        } else {
          try {
            stream.close();
          } catch (IOException ignored) {
          }
        }
      }
      return;
    }
    case 14: {
      lp adapter = (lp) this.target;
      String error = (String) this.argument;
      ro listener = adapter.f;
      // With no listener set, the error string is dropped.
      if (listener != null) {
        ((oc_2) listener).e("ExoPlayerAdapter error", error);
      }
      return;
    }
    // Forwards the map to r under the event name "onGcacheInfoEvent"; tag 16 does the same through
    // owner.a with "pubVideoCmd".
    case 15:
      ((ep) this.target).r("onGcacheInfoEvent", (Map) this.argument);
      return;
    case 16: {
      zc_2 owner = (zc_2) this.target;
      Map params = (Map) this.argument;
      owner.a.r("pubVideoCmd", params);
      return;
    }
    case 17: {
      fd_2 initializer = (fd_2) this.target;
      Runnable callback = (Runnable) this.argument;
      // Called with a main-thread message before any other work begins.
      h7.j_2.d("Adapters must be initialized on the main thread.");
      Map adapterConfigs = ((n6.t0_2) k6.o_2.C.g.c()).zzh().c;
      // With no adapter configurations nothing runs, not even the callback.
      if (adapterConfigs.isEmpty()) {
        return;
      }
      // A callback that throws is logged and stops the whole initialization, so no adapter is
      // initialized after a failed callback.
      if (callback != null) {
        try {
          callback.run();
        } catch (Throwable e) {
          wn.h("Could not initialize rewarded ads.", e);
          return;
        }
      }
      // Initialization also stops when the AtomicReference reached through initializer.c.a.d holds
      // null.
      if ((v8_2) ((AtomicReference) initializer.c.a.d).get() == null) {
        return;
      }
      // Group adapter ids by adapter class name
      HashMap adaptersByClass = new HashMap<>();
      Iterator iterator = adapterConfigs.values().iterator();
      while (iterator.hasNext()) {
        for (p8_2 config : (List<p8_2>) ((q8_2) iterator.next()).a) {
          String adapterId = config.g;
          for (String className : (List<String>) config.a) {
            // A class name gets an entry even when the config's id is null, so it is still
            // initialized with whatever ids other configs add. Example: configs (classes [A, B],
            // id "x") and (classes [A, C], id null) give A -> [x], B -> [x], C -> [].
            if (!adaptersByClass.containsKey(className)) {
              adaptersByClass.put(className, new ArrayList<>());
            }
            if (adapterId != null) {
              ((List) adaptersByClass.get(className)).add(adapterId);
            }
          }
        }
      }
      // One empty JSONObject is passed to every lookup. HashMap iteration order is unspecified, so
      // the adapters are initialized in no fixed order.
      JSONObject adapterOptions = new JSONObject();
      for (Map.Entry entry : (Set<Map.Entry>) adaptersByClass.entrySet()) {
        String key = (String) entry.getKey();
        try {
          // A null holder, or a wrapper whose a() returns true, is skipped. Otherwise o() decides
          // whether Q1 is called with the wrapped context, the holder's listener and the ids
          // grouped for this class.
          mg0 adapterHolder = initializer.d.a(key, adapterOptions);
          if (adapterHolder != null) {
            vg_2 adapterWrapper = (vg_2) adapterHolder.b;
            if (!adapterWrapper.a()) {
              boolean supported;
              try {
                supported = adapterWrapper.a.o();
              } catch (Throwable e) {
                // Throwables from o() and from Q1 are wrapped in fr0. The outer catch then logs
                // the failure for this class, and the loop moves on to the next one.
                throw new fr0(e);
              }
              if (supported) {
                ff_2 adapterListener = (ff_2) adapterHolder.c;
                List adapterIds = (List) entry.getValue();
                Context context = initializer.a;
                try {
                  adapterWrapper.a.Q1(new p7.b_2<>(context), adapterListener, adapterIds);
                } catch (Throwable e) {
                  throw new fr0(e);
                }
                wn.b("Initialized rewarded video mediation adapter " + key);
              }
            }
          }
        } catch (fr0 e) {
          wn.h("Failed to initialize rewarded video mediation adapter \"" + key + "\"", e);
        }
      }
      return;
    }
    case 18: {
      av reporter = (av) this.target;
      Throwable error = (Throwable) this.argument;
      (reporter.h = tk.a(reporter.a)).b(error, "AttributionReporting");
      return;
    }
    // Passes the string to a, with null as the second argument.
    case 19:
      ((nu0) this.target).a((String) this.argument, null);
      return;
    // Sends the JSON under the name "AFMA_updateActiveView".
    case 20:
      ((uq) this.target).D0("AFMA_updateActiveView", (JSONObject) this.argument);
      return;
    case 21: {
      yw executor = (yw) this.target;
      Runnable task = (Runnable) this.argument;
      try {
        // The task is offered to executor.j.x1 wrapped in p7.b_2. When x1 returns false or throws
        // RemoteException, yw.k is called with the task's a field instead. The fallback casts task
        // to xw, so a task of another type throws ClassCastException there.
        if (!executor.j.x1(new p7.b_2<>(task))) {
          yw.k(((xw) task).a);
        }
      } catch (RemoteException e) {
        yw.k(((xw) task).a);
      }
      return;
    }
    case 22:
      ((q50) this.target).t((q60) this.argument);
      return;
    case 23:
      renderAdViews();
      return;
    case 24: {
      ya0 source = (ya0) this.target;
      d8_2 listener = (d8_2) this.argument;
      try {
        // The value from a() is handed to the listener; a RemoteException is only logged.
        listener.Y1(source.a());
      } catch (RemoteException e) {
        wn.e("", e);
      }
      return;
    }
    case 25:
      // Does nothing unless config flag rc_2.r4 is true and pu0.a.b is set; the view is cast only
      // once both hold.
      if ((Boolean) g_2.d.c.a(rc_2.r4) && pu0.a.b) {
        View view = (View) this.argument;
        ((qu0) this.target).c(view);
      }
      return;
    // Tags 26 and 28 pass the value to e.d.i0 of their owners, and tag 27 passes it to e.e.i0.
    case 26:
      ((jp0) this.target).e.d.i0((t_2) this.argument);
      return;
    case 27:
      ((hq0) this.target).e.e.i0((t_2) this.argument);
      return;
    case 28:
      ((nq0) this.target).e.d.i0((t_2) this.argument);
      return;
    default: {
      // Reached by tag 29. Copies input into the descriptor with a 1024-byte buffer;
      // AutoCloseOutputStream closes the descriptor when the stream is closed.
      InputStream input = (InputStream) this.target;
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.argument;
      try {
        try {
          OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
          // On a copy failure, output and then input are closed. Any close failure is passed to
          // or0.e together with the original error, and the original is rethrown, so a close error
          // never replaces it. On success both are closed, output first.
          try {
            com.google.android.gms.common.util.e_2.a(input, output, false, 1024);
          } catch (Throwable copyError) {
            try {
              output.close();
            } catch (Throwable closeError) {
              or0.e(copyError, closeError);
            }
            throw copyError;
          }
          output.close();
        } catch (Throwable pipeError) {
          if (input != null) {
            try {
              input.close();
            } catch (Throwable closeError) {
              or0.e(pipeError, closeError);
            }
          }
          throw pipeError;
        }
        input.close();
      } catch (IOException ignored) {
        // I/O failures while piping are ignored
      }
      return;
    }
    }
  }

  /**
   * Runs for tag 23. First it places an overlay view, taken from the asset holder or built from
   * ue_2 data, into a slot or into a full-size wrapper. It then fills the first media slot it
   * finds with content from t() or r(), or else with the main image.
   */
  private final void renderAdViews() {
    h60 renderer = (h60) this.target;
    q60 container = (q60) this.argument;
    ViewGroup overlaySlot = null;
    // A slot is searched only when renderer.c.e() or d() is true. The first ViewGroup among the
    // two fixed asset ids wins, and a view that is not a ViewGroup is passed over.
    if (renderer.c.e() || renderer.c.d()) {
      String[] assetIds = {"1098", "3011"};
      for (int i = 0; i < 2; i++) {
        View view = container.O1(assetIds[i]);
        if (view != null && view instanceof ViewGroup) {
          overlaySlot = (ViewGroup) view;
          break;
        }
      }
    }
    Context viewContext = container.zzf().getContext();
    // -2 is WRAP_CONTENT for both dimensions. h60.b adjusts these params only when the overlay
    // will not go into a slot.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
    t50 assets = renderer.d;
    View existingView;
    synchronized (assets) {
      existingView = assets.d;
    }
    View overlayView;
    // An existing view in assets.d is reused. A new ve_2 is built only when there is none and o()
    // returns a ue_2; in any other case there is no overlay.
    if (existingView != null) {
      ye_2 options = renderer.i;
      synchronized (assets) {
        overlayView = assets.d;
      }
      if (options != null && overlaySlot == null) {
        h60.b(params, options.e);
        overlayView.setLayoutParams(params);
      }
    } else if (!(assets.o() instanceof ue_2)) {
      overlayView = null;
    } else {
      ue_2 overlayInfo = (ue_2) assets.o();
      if (overlaySlot == null) {
        h60.b(params, overlayInfo.h);
      }
      overlayView = new ve_2(viewContext, overlayInfo, params);
      // Its content description comes from config rc_2.l3.
      overlayView.setContentDescription((CharSequence) g_2.d.c.a(rc_2.l3));
    }
    if (overlayView != null) {
      // A view that already has a parent is detached first, because ViewGroup.addView throws
      // IllegalStateException for a child that has one.
      if (overlayView.getParent() instanceof ViewGroup) {
        ((ViewGroup) overlayView.getParent()).removeView(overlayView);
      }
      // In a slot, the overlay replaces all of the slot's children. Otherwise it is wrapped in a
      // full-size h6.h_2 layout (-1 is MATCH_PARENT), which is added only if zzh() returns a
      // frame.
      if (overlaySlot != null) {
        overlaySlot.removeAllViews();
        overlaySlot.addView(overlayView);
      } else {
        RelativeLayout layout = new h6.h_2(container.zzf().getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        layout.addView(overlayView);
        FrameLayout frame = container.zzh();
        if (frame != null) {
          frame.addView(layout);
        }
      }
      // r2 runs for any overlay, including one left unattached when zzh() returns null.
      container.r2(container.zzk(), overlayView, true);
    }
    ji mediaAssetIds = (ji) g60.H;
    int count = mediaAssetIds.d;
    ViewGroup mediaSlot = null;
    // The media slot is the first ViewGroup among the ids in g60.H, scanned up to its count d.
    for (int i = 0; i < count; i++) {
      View view = container.O1((String) mediaAssetIds.get(i));
      if (view instanceof ViewGroup) {
        mediaSlot = (ViewGroup) view;
        break;
      }
    }
    // r_2 is scheduled on renderer.h before the null check, so it runs even when no slot is found,
    // and then receives null.
    renderer.h.execute(new r_2(renderer, mediaSlot));
    if (mediaSlot == null) {
      return;
    }
    // Three sources are tried in order: t() when c(slot, true) holds; r() when flag rc_2.F8 is on
    // and c(slot, false) holds; else the main image. A chosen source whose t() or r() is null ends
    // the method without trying the next one.
    if (renderer.c(mediaSlot, true)) {
      t50 mediaAssets = renderer.d;
      if (mediaAssets.t() == null) {
        return;
      }
      mediaAssets.t().L(new w40(container, mediaSlot));
      return;
    }
    if ((Boolean) g_2.d.c.a(rc_2.F8) && renderer.c(mediaSlot, false)) {
      t50 mediaAssets = renderer.d;
      if (mediaAssets.r() == null) {
        return;
      }
      mediaAssets.r().L(new w40(container, mediaSlot));
      return;
    }
    // Fall back to showing the main image in the media slot
    mediaSlot.removeAllViews();
    // Children are removed before any check below, so an early return leaves the slot empty.
    View rootView = container.zzf();
    Context context = null;
    if (rootView != null) {
      context = rootView.getContext();
    }
    if (context == null) {
      return;
    }
    // Each step below can end the method: no image from renderer.j.a(), a null zzi() result, a
    // RemoteException, or a drawable that unwraps to null.
    k6_2 image = renderer.j.a();
    if (image == null) {
      return;
    }
    p7.a_2 wrappedDrawable;
    try {
      wrappedDrawable = image.zzi();
      if (wrappedDrawable == null) {
        return;
      }
    } catch (RemoteException e) {
      wn.g("Could not get main image drawable");
      return;
    }
    Drawable drawable = (Drawable) p7.b_2.S(wrappedDrawable);
    if (drawable == null) {
      return;
    }
    ImageView imageView = new ImageView(context);
    imageView.setImageDrawable(drawable);
    p7.a_2 wrappedScaleType = container.zzj();
    ImageView.ScaleType scaleType;
    // The scale type from zzj() is used only when it is present and flag rc_2.q5 is on; otherwise
    // h60.k applies. The image then fills the slot with MATCH_PARENT params.
    if (wrappedScaleType != null && (Boolean) g_2.d.c.a(rc_2.q5)) {
      scaleType = (ImageView.ScaleType) p7.b_2.S(wrappedScaleType);
    } else {
      scaleType = h60.k;
    }
    imageView.setScaleType(scaleType);
    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    mediaSlot.addView(imageView);
  }

  /**
   * Stores the queue as argument and the request as target, the reverse of the parameter order, to
   * match the casts for tag 9.
   */
  public AdTask(q1_2 queue, t1_2 request)
  {
    this.taskType = 9;
    this.argument = queue;
    this.target = request;
  }

  public AdTask(nc_2 future, Future delegate)
  {
    this.taskType = 11;
    this.target = future;
    this.argument = delegate;
  }
  
  public AdTask(zc_2 owner, Map params)
  {
    this.taskType = 16;
    this.target = owner;
    this.argument = params;
  }
  
  public AdTask(fd_2 initializer, Runnable callback)
  {
    this.taskType = 17;
    this.target = initializer;
    this.argument = callback;
  }
  
  public AdTask(d7.m_2 connection, IBinder binder)
  {
    this.taskType = 4;
    this.target = connection;
    this.argument = binder;
  }
  
  public AdTask(e6.g_2 adView, e6.d_2 adRequest)
  {
    this.taskType = 3;
    this.target = adView;
    this.argument = adRequest;
  }
  
  /**
   * Tag 29 has no case label; run() handles it in default.
   */
  public AdTask(InputStream input, ParcelFileDescriptor descriptor)
  {
    this.taskType = 29;
    this.target = input;
    this.argument = descriptor;
  }
  
  public AdTask(OutputStream output, byte[] payload)
  {
    this.taskType = 13;
    this.target = output;
    this.argument = payload;
  }
  
  public AdTask(w_2 owner, Context context)
  {
    this.taskType = 0;
    this.target = owner;
    this.argument = context;
  }
  
  public AdTask(m6.j_2 owner, Drawable drawable)
  {
    this.taskType = 1;
    this.target = owner;
    this.argument = drawable;
  }
  
  public AdTask(r7.l_2 listener, String value)
  {
    this.taskType = 8;
    this.target = listener;
    this.argument = value;
  }
  
  public AdTask(r7.l_2 listener, ha0 event)
  {
    this.taskType = 6;
    this.target = listener;
    this.argument = event;
  }
  
  public AdTask(r7.l_2 listener, ah1 info)
  {
    this.taskType = 7;
    this.target = listener;
    this.argument = info;
  }
  
  /**
   * As for tag 9, the first parameter goes to argument and the view goes to target.
   */
  public AdTask(w9_2 fetchTask, View view)
  {
    this.taskType = 10;
    this.argument = fetchTask;
    this.target = view;
  }
  
  public AdTask(li factory, ki engineFuture)
  {
    this.taskType = 12;
    this.target = factory;
    this.argument = engineFuture;
  }
  
  public AdTask(ep owner, Map params)
  {
    this.taskType = 15;
    this.target = owner;
    this.argument = params;
  }
  
  public AdTask(lp adapter, String error)
  {
    this.taskType = 14;
    this.target = adapter;
    this.argument = error;
  }
  
  public AdTask(uq owner, JSONObject data)
  {
    this.taskType = 20;
    this.target = owner;
    this.argument = data;
  }
  
  public AdTask(av reporter, Throwable error)
  {
    this.taskType = 18;
    this.target = reporter;
    this.argument = error;
  }
  
  public AdTask(yw executor, Runnable task)
  {
    this.taskType = 21;
    this.target = executor;
    this.argument = task;
  }
  
  public AdTask(q50 owner, q60 container)
  {
    this.taskType = 22;
    this.target = owner;
    this.argument = container;
  }
  
  public AdTask(h60 renderer, q60 container)
  {
    this.taskType = 23;
    this.target = renderer;
    this.argument = container;
  }
  
  public AdTask(ya0 source, d8_2 listener)
  {
    this.taskType = 24;
    this.target = source;
    this.argument = listener;
  }
  
  public AdTask(jp0 owner, t_2 value)
  {
    this.taskType = 26;
    this.target = owner;
    this.argument = value;
  }
  
  public AdTask(hq0 owner, t_2 value)
  {
    this.taskType = 27;
    this.target = owner;
    this.argument = value;
  }
  
  public AdTask(nq0 owner, t_2 value)
  {
    this.taskType = 28;
    this.target = owner;
    this.argument = value;
  }
  
  public AdTask(nu0 owner, String value)
  {
    this.taskType = 19;
    this.target = owner;
    this.argument = value;
  }
  
  public AdTask(qu0 owner, View view)
  {
    this.taskType = 25;
    this.target = owner;
    this.argument = view;
  }
  
  public AdTask(t6.b_2 owner, g80[] results)
  {
    this.taskType = 2;
    this.target = owner;
    this.argument = results;
  }
}
