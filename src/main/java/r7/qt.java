/*
 * Wires a large graph of eg1 providers from two injected components (bt and rt) and a module
 * object, then hands out objects built from that graph. The constructor creates every field after
 * the fields it reads. Shared roots such as h, w, F, J, K, p and Y come first. Groups of providers
 * are then gathered into paired lists, wrapped by cg1, and those wrappers feed later providers.
 * Most overridden getters call zzb() on one provider and cast the result, while l() and o()
 * assemble new composite objects from many providers on each call.
 */
package r7;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class qt extends p80 {
    /**
     * Stored dataComponent; besides feeding the constructor, l() reads its J0 provider for the
     * reporter passed to yd_2.
     */
    public final bt f;
    /**
     * Stored networkComponent; l() pulls context, tracker, session value, shared state, metrics
     * and response info from its providers at call time, not only at construction.
     */
    public final rt g;
    /**
     * One shared instance passed to j, x0 and E0, so those three providers are built around the
     * same object.
     */
    public final com.google.android.gms.internal.ads.re_2 a;
    /**
     * Kept for l(), which reads its a, b and c fields and calls its d() method on every call.
     */
    public final af_2 b;
    /**
     * l() uses this both as a g40, reading its a and b fields, and as the object whose b(model)
     * yields the handler set.
     */
    public final r80 c;
    /**
     * Passed only to p1's rw, while e below is passed only to o1's ow.
     */
    public final com.google.android.gms.internal.ads.r8_2 d;
    public final yc_2 e;
    /**
     * Many of these providers are consumed only by later providers and are never returned
     * directly, so changing one means following the constructor's dependency chain to every
     * reader.
     */
    public final eg1 h;
    public final eg1 i;
    public final eg1 j;
    public final eg1 k;
    public final eg1 l;
    public final eg1 m;
    public final eg1 n;
    public final eg1 o;
    public final eg1 p;
    public final eg1 q;
    public final eg1 r;
    public final eg1 s;
    public final eg1 t;
    public final eg1 u;
    public final eg1 v;
    public final eg1 w;
    public final eg1 x;
    public final eg1 y;
    public final eg1 z;
    public final eg1 A;
    public final eg1 B;
    public final eg1 C;
    public final eg1 D;
    public final eg1 E;
    public final eg1 F;
    public final eg1 G;
    public final eg1 H;
    public final eg1 I;
    public final eg1 J;
    public final eg1 K;
    public final eg1 L;
    public final eg1 M;
    public final eg1 N;
    public final eg1 O;
    public final eg1 P;
    public final eg1 Q;
    public final eg1 R;
    public final eg1 S;
    public final eg1 T;
    public final eg1 U;
    public final eg1 V;
    public final eg1 W;
    public final eg1 X;
    public final eg1 Y;
    public final eg1 Z;
    public final eg1 a0;
    public final eg1 b0;
    public final eg1 c0;
    public final eg1 d0;
    public final eg1 e0;
    public final eg1 f0;
    public final eg1 g0;
    public final eg1 h0;
    public final eg1 i0;
    public final eg1 j0;
    public final eg1 k0;
    public final eg1 l0;
    public final eg1 m0;
    public final eg1 n0;
    public final eg1 o0;
    public final eg1 p0;
    public final eg1 q0;
    public final eg1 r0;
    public final eg1 s0;
    public final eg1 t0;
    public final eg1 u0;
    public final eg1 v0;
    public final eg1 w0;
    public final eg1 x0;
    public final eg1 y0;
    public final eg1 z0;
    public final eg1 A0;
    public final eg1 B0;
    public final eg1 C0;
    public final eg1 D0;
    public final eg1 E0;
    public final eg1 F0;
    public final eg1 G0;
    public final eg1 H0;
    public final eg1 I0;
    public final eg1 J0;
    public final eg1 K0;
    public final eg1 L0;
    public final eg1 M0;
    public final eg1 N0;
    public final eg1 O0;
    public final eg1 P0;
    public final eg1 Q0;
    public final eg1 R0;
    public final eg1 S0;
    public final eg1 T0;
    public final eg1 U0;
    public final eg1 V0;
    public final eg1 W0;
    public final eg1 X0;
    public final eg1 Y0;
    public final eg1 Z0;
    public final eg1 a1;
    public final eg1 b1;
    public final eg1 c1;
    public final eg1 d1;
    public final eg1 e1;
    public final eg1 f1;
    public final eg1 g1;
    public final eg1 h1;
    public final eg1 i1;
    public final eg1 j1;
    public final eg1 k1;
    public final eg1 l1;
    public final eg1 m1;
    public final eg1 n1;
    public final eg1 o1;
    public final eg1 p1;
    public final eg1 q1;
    public final eg1 r1;
    public final eg1 s1;
    public final eg1 t1;
    public final eg1 u1;

    /**
     * Each field is assigned only after the fields it reads, so moving a line also means moving
     * its inputs above it.
     */
    public qt(
        bt dataComponent,
        rt networkComponent,
        af_2 moduleInfo,
        r80 contextHolder
    ) {
        this.f = dataComponent;
        this.g = networkComponent;
        this.a = new com.google.android.gms.internal.ads.re_2(7);
        // This local is used only by t.
        com.google.android.gms.internal.ads.m8_2 scopeModule = new com.google.android.gms.internal.ads.m8_2(7);
        this.b = moduleInfo;
        this.c = contextHolder;

        this.d = new com.google.android.gms.internal.ads.r8_2(13);
        this.e = new yc_2(9);

        // h wraps moduleInfo and is an input to i, l, D, F, H, J, K, P, T, Y, q0, A0, g1, n1 and
        // o1.
        this.h = new px(moduleInfo);
        this.i = vf1.b(new t6.g_2(networkComponent.N, this.h, dataComponent.D0, 18));
        this.j = vf1.b(new iy(this.a, this.i, 1));
        this.k = ss.a(dataComponent.E0, 15);

        // l feeds m and, together with p, the four vs.a providers q, S, G0 and k1.
        this.l = vf1.b(new n6.h0_2(this.h, 16));

        this.m = vf1.b(new t6.g_2(dataComponent.i, this.l, networkComponent.f, 5));
        this.n = ws.a(dataComponent.h, this.m, 2);

        cu settingsLoader = ss0.a;

        // o is built from m and k and is then passed to p, so m and k must come first.
        this.o = vf1.b(new t6.g_2(this.m, this.k, settingsLoader, 3));

        // p feeds q, S, G0 and k1, and later t1.
        this.p = vf1.b(new pv(
            this.k,
            this.n,
            dataComponent.p,
            this.o,
            dataComponent.r,
            0
        ));

        // The same ts0.a value is passed to every provider below that takes a strategy.
        eu strategy = ts0.a;
        this.q = vs.a(this.p, strategy, this.l, 6);
        this.r = new l40(contextHolder);
        this.s = new d90(this.r);
        this.t = new fs(scopeModule, this.s);
        int multiCount = cg1.c;

        // Each group fills holderList and holderSetList and then hands both to cg1; the initial
        // capacities match the number of entries added, here 2 and 3. The variables are reassigned
        // for each later group, so no group shares a list with another.
        List holderList = new ArrayList<>(2);
        List holderSetList = new ArrayList<>(3);
        holderSetList.add(networkComponent.C2);
        holderSetList.add(networkComponent.D2);
        holderList.add(this.j);
        holderSetList.add(this.q);
        holderList.add(this.t);
        this.u = new cg1(holderList, holderSetList);
        // v is read by d(), by l() for the listener emitter, and as the input of a1.
        this.v = qs.a((cg1) this.u, 25);

        this.w = vf1.b(s10.a);
        // w is shared: x, M, N, F0 and u0 use om.a(w, dataComponent.p, n), and h0 and Q0 use ws.a
        // with it, differing only in the trailing integer; l() also reads it as the scheduler.
        this.x = om.a(this.w, dataComponent.p, 9);

        this.y = new sx(moduleInfo);
        this.z = new rx(moduleInfo);
        this.A = o5.f_2.a(dataComponent.h, 26);
        this.B = vf1.b(c90.a);

        // C is passed both to D and to t1, and B both here and to t1.
        this.C = vf1.b(new bv(
            dataComponent.h,
            dataComponent.l0,
            this.A,
            this.B,
            strategy,
            dataComponent.m0,
            dataComponent.n,
            0
        ));

        this.D = vf1.b(new e50(dataComponent.Y, dataComponent.Z, this.h, this.z, this.C, networkComponent.g, 10));
        this.E = new ku(contextHolder);

        // F takes fifteen inputs. G, R and n0 wrap it through ds with 5, 6 and 7, and k0, y0 and
        // R0 wrap it through zm with 5, 7 and 6.
        this.F = vf1.b(new jv(
            dataComponent.h,
            strategy,
            dataComponent.p,
            dataComponent.n,
            this.y,
            this.h,
            networkComponent.z1,
            this.D,
            this.E,
            this.r,
            dataComponent.W,
            networkComponent.J1,
            dataComponent.w0,
            networkComponent.g,
            networkComponent.J2
        ));

        this.G = new ds(this.F, strategy, 5);
        this.H = vf1.b(new ds(this.h, dataComponent.j0, 1));
        this.I = new zm(this.H, strategy, 14);

        // J and K are each built once, then combined with strategy by vs.a four times: L, g0, M0
        // and X0, with 16, 15, 14 and 13.
        this.J = vf1.b(new e50(
            dataComponent.h,
            dataComponent.v0,
            dataComponent.a0,
            this.y,
            this.h,
            dataComponent.Y,
            3
        ));

        this.K = vf1.b(new bv(
            dataComponent.h,
            dataComponent.v0,
            this.y,
            this.h,
            dataComponent.Y,
            dataComponent.o,
            networkComponent.m,
            4
        ));

        this.L = vs.a(this.J, strategy, this.K, 16);

        this.M = om.a(this.w, dataComponent.p, 10);
        this.N = om.a(this.w, dataComponent.p, 12);

        // Where a group has an empty side, that variable holds Collections.emptyList(), which
        // rejects add. Every group therefore assigns a new ArrayList before adding to a variable
        // again.
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.O2);
        holderList.add(this.N);
        this.O = new cg1(holderList, holderSetList);
        // P reads O, so O's group must be complete first; Q then wraps P.
        this.P = vf1.b(new zm(this.O, this.h, 15));

        this.Q = new ds(this.P, strategy, 3);
        this.R = new ds(this.F, strategy, 6);
        this.S = vs.a(this.p, strategy, this.l, 4);
        this.T = vf1.b(new pv(
            dataComponent.h,
            this.r,
            this.h,
            dataComponent.i,
            networkComponent.l,
            2
        ));
        // U, z0 and H0 all combine contextHolder with T, differing only in class and trailing
        // integer.
        this.U = new h40(contextHolder, this.T, 2);

        // Seven plain entries and three set entries, matching the capacities; networkComponent's
        // K2, L2, M2 and N2 are added alongside the local providers.
        holderList = new ArrayList<>(7);
        holderSetList = new ArrayList<>(3);
        holderList.add(networkComponent.K2);
        holderList.add(networkComponent.L2);
        holderSetList.add(networkComponent.M2);
        holderSetList.add(networkComponent.N2);
        holderList.add(this.L);
        holderList.add(this.M);
        holderList.add(this.Q);
        holderList.add(this.R);
        holderSetList.add(this.S);
        holderList.add(this.U);
        this.V = new cg1(holderList, holderSetList);
        this.W = qs.a((cg1) this.V, 24);

        this.X = new qx(moduleInfo);
        // Y needs W, so it follows the seven-entry group; Y is then reused by Z, N0, S0, l1 and
        // l().
        this.Y = vf1.b(new pv(this.W, this.h, dataComponent.n, strategy, this.X, 1));
        this.Z = new h40(contextHolder, this.Y, 4);

        this.a0 = new k40(contextHolder, dataComponent.h, networkComponent.e);
        this.b0 = new j40(contextHolder);
        // c0 feeds d0 here and also supplies the u40 in l()'s handler set.
        this.c0 = vf1.b(new pv(this.a0, dataComponent.h, dataComponent.J, this.b0, networkComponent.l, 3));
        this.d0 = new rw(contextHolder, this.c0, strategy);

        holderList = new ArrayList<>(6);
        holderSetList = new ArrayList<>(3);
        holderList.add(networkComponent.E2);
        holderSetList.add(networkComponent.F2);
        holderSetList.add(networkComponent.G2);
        holderList.add(networkComponent.I2);
        holderList.add(this.x);
        holderList.add(this.G);
        holderList.add(this.I);
        holderSetList.add(this.Z);
        holderList.add(this.d0);
        this.e0 = new cg1(holderList, holderSetList);
        // f0 is read by e(), o(), t1 and u1, and is the input of D0 and g1.
        this.f0 = qs.a((cg1) this.e0, 26);

        this.g0 = vs.a(this.J, strategy, this.K, 15);
        this.h0 = ws.a(this.w, dataComponent.p, 8);
        this.i0 = om.a(dataComponent.n0, networkComponent.e, 8);
        this.j0 = us.a(this.i0, strategy, 11);
        this.k0 = new zm(this.F, strategy, 5);

        holderList = new ArrayList<>(5);
        holderSetList = new ArrayList<>(3);
        holderList.add(networkComponent.P2);
        holderList.add(networkComponent.Q2);
        holderSetList.add(networkComponent.R2);
        holderSetList.add(networkComponent.S2);
        holderList.add(this.g0);
        holderList.add(this.h0);
        holderSetList.add(this.j0);
        holderList.add(this.k0);
        this.l0 = new cg1(holderList, holderSetList);
        this.m0 = qs.a((cg1) this.l0, 23);

        this.n0 = new ds(this.F, strategy, 7);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.T2);
        holderList.add(this.n0);
        this.o0 = new cg1(holderList, holderSetList);
        // Here and in the next two groups, a single networkComponent provider (T2, U2, V2) is
        // paired with one local provider. p0 becomes the status emitter in l(), and w0 goes to t1,
        // u1 and o().
        this.p0 = rs.a((cg1) this.o0, 7);

        this.q0 = vf1.b(new zm(this.h, dataComponent.Z, 16));
        this.r0 = new ds(this.q0, strategy, 4);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.U2);
        holderList.add(this.r0);
        this.s0 = new cg1(holderList, holderSetList);
        this.t0 = rs.a((cg1) this.s0, 9);

        this.u0 = om.a(this.w, dataComponent.p, 13);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.V2);
        holderList.add(this.u0);
        this.v0 = new cg1(holderList, holderSetList);
        this.w0 = rs.a((cg1) this.v0, 8);

        this.x0 = vf1.b(new es(this.a, this.i));
        this.y0 = new zm(this.F, strategy, 7);
        this.z0 = new i40(contextHolder, this.T, 2);
        this.A0 = new ow(contextHolder, networkComponent.N, dataComponent.i, this.h, networkComponent.e);

        holderList = new ArrayList<>(8);
        holderSetList = new ArrayList<>(4);
        holderList.add(networkComponent.W2);
        holderSetList.add(networkComponent.X2);
        holderList.add(networkComponent.Y2);
        holderList.add(networkComponent.Z2);
        holderSetList.add(networkComponent.a3);
        holderSetList.add(networkComponent.b3);
        holderSetList.add(networkComponent.c3);
        holderList.add(networkComponent.d3);
        holderList.add(this.x0);
        holderList.add(this.y0);
        holderList.add(this.z0);
        holderList.add(this.A0);
        this.B0 = new cg1(holderList, holderSetList);
        // C0 is read by l() for the event emitter, and by o() and u1.
        this.C0 = qs.a((cg1) this.B0, 27);

        this.D0 = ss.a(this.f0, 19);
        // E0 reuses a, the same object as j and x0, together with D0, which is built from f0.
        this.E0 = new iy(this.a, this.D0, 0);
        this.F0 = om.a(this.w, dataComponent.p, 11);
        this.G0 = vs.a(this.p, strategy, this.l, 8);
        this.H0 = new h40(contextHolder, this.T, 3);

        holderList = new ArrayList<>(3);
        holderSetList = new ArrayList<>(2);
        holderSetList.add(networkComponent.i3);
        holderList.add(this.E0);
        holderList.add(this.F0);
        holderSetList.add(this.G0);
        holderList.add(this.H0);
        this.I0 = new cg1(holderList, holderSetList);
        this.J0 = rs.a((cg1) this.I0, 0);

        // K0's group has only a set entry, networkComponent.j3.
        holderList = Collections.emptyList();
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.j3);
        this.K0 = new cg1(holderList, holderSetList);
        this.L0 = vf1.b(new d40(this.K0));

        this.M0 = vs.a(this.J, strategy, this.K, 14);
        this.N0 = new i40(contextHolder, this.Y, 1);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderList.add(this.M0);
        holderSetList.add(this.N0);
        this.O0 = new cg1(holderList, holderSetList);
        this.P0 = rs.a((cg1) this.O0, 2);

        this.Q0 = ws.a(this.w, dataComponent.p, 9);
        this.R0 = new zm(this.F, strategy, 6);
        this.S0 = new h40(contextHolder, this.Y, 0);
        this.T0 = vf1.b(new jb0(dataComponent.h, networkComponent.g, 13));
        this.U0 = new i40(contextHolder, this.T0, 0);

        holderList = new ArrayList<>(3);
        holderSetList = new ArrayList<>(2);
        holderSetList.add(networkComponent.k3);
        holderList.add(this.Q0);
        holderList.add(this.R0);
        holderSetList.add(this.S0);
        holderList.add(this.U0);
        this.V0 = new cg1(holderList, holderSetList);
        this.W0 = new nz(this.V0);

        this.X0 = vs.a(this.J, strategy, this.K, 13);
        holderList = new ArrayList<>(1);
        holderSetList = Collections.emptyList();
        holderList.add(this.X0);
        this.Y0 = new cg1(holderList, holderSetList);
        // Z0 reads both W0 and Y0, so both groups must be built first; l() and o() read its
        // result.
        this.Z0 = vf1.b(new ld_2(this.W0, this.Y0, strategy, dataComponent.n, 6));

        this.a1 = o5.f_2.a(this.v, 13);
        this.b1 = new w00(this.a1, 11);
        this.c1 = new h40(contextHolder, this.T0, 1);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(this.b1);
        holderList.add(this.c1);
        this.d1 = new cg1(holderList, holderSetList);
        this.e1 = rs.a((cg1) this.d1, 6);
        // f1 combines J0 with e1 and is what k() returns.
        this.f1 = om.a(this.J0, this.e1, 17);

        this.g1 = vf1.b(new ds(this.f0, this.h, 16));
        this.h1 = new i40(contextHolder, this.g1, 3);
        holderList = new ArrayList<>(1);
        holderSetList = Collections.emptyList();
        holderList.add(this.h1);
        this.i1 = new cg1(holderList, holderSetList);
        // j1 is returned by j() and is also passed to u1 and o().
        this.j1 = rs.a((cg1) this.i1, 10);

        this.k1 = vs.a(this.p, strategy, this.l, 7);
        this.l1 = new i40(contextHolder, this.Y, 4);
        holderList = Collections.emptyList();
        holderSetList = new ArrayList<>(3);
        holderSetList.add(networkComponent.o3);
        holderSetList.add(this.k1);
        holderSetList.add(this.l1);
        this.m1 = new cg1(holderList, holderSetList);

        this.n1 = vf1.b(new t6.g_2(networkComponent.N, this.m1, this.h, 19));
        // o1 must exist before p1, which takes it as an input; t1 takes both.
        this.o1 = vf1.b(new ow(this.e, networkComponent.N, dataComponent.i, this.h, dataComponent.F0));
        this.p1 = vf1.b(new rw(this.d, networkComponent.N, this.o1));

        this.q1 = new h40(contextHolder, dataComponent.p, 5);
        holderList = new ArrayList<>(1);
        holderSetList = new ArrayList<>(1);
        holderSetList.add(networkComponent.p3);
        holderList.add(this.q1);
        this.r1 = new cg1(holderList, holderSetList);
        this.s1 = rs.a((cg1) this.r1, 1);

        // t1 receives dataComponent.W, not the local W, and receives both dataComponent.p and the
        // local p; keep these distinct when editing the argument list.
        this.t1 = vf1.b(new r50(
            this.m0,
            this.f0,
            networkComponent.n3,
            this.J0,
            networkComponent.h3,
            dataComponent.p,
            this.n1,
            this.p,
            this.p1,
            this.o1,
            dataComponent.W,
            this.s1,
            dataComponent.Y,
            dataComponent.Z,
            dataComponent.a0,
            dataComponent.o,
            this.w0,
            this.C,
            this.B,
            1
        ));

        // u1 takes the same eleven sources, in the same order, that o() passes to ki0, but it
        // receives the providers rather than their results.
        this.u1 = vf1.b(new h80(
            this.m0,
            this.w0,
            this.W,
            this.f0,
            this.C0,
            this.Z0,
            networkComponent.h3,
            this.L0,
            this.J0,
            this.j1,
            this.P0,
            1
        ));
    }

    @Override
    public final com.google.android.gms.internal.ads.yd_2 l() {
        xq0 requestInfo = (xq0) this.b.a;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.qg_2 adConfig = (com.google.android.gms.internal.ads.qg_2) this.b.b;
        Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
        uz listenerEmitter = (uz) this.v.zzb();
        e00 eventEmitter = (e00) this.C0.zzb();
        yp0 requestState = this.g.b.o;
        // b.b is read three times; the same object becomes adConfig, the config inside zy, and
        // resultConfig.
        com.google.android.gms.internal.ads.qg_2 propertiesConfig = (com.google.android.gms.internal.ads.qg_2) this.b.b;
        Objects.requireNonNull(propertiesConfig, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = (String) this.b.c;
        pg0 tracker = (pg0) this.g.b0.zzb();
        com.google.android.gms.internal.ads.sg_2 adSettings = this.b.d();
        String sessionValue = (String) this.g.h.zzb();
        // requestProperties combines the config with b.c, the tracker, b.d() and a session string
        // from networkComponent.h.
        zy requestProperties = new zy(propertiesConfig, requestId, tracker, adSettings, sessionValue);
        r10 scheduler = (r10) this.w.zzb();
        int setCount = t11.c;
        // The listener set starts from networkComponent.b.g and adds one l30 that pairs shared
        // state with executor fo.a, which must be non-null.
        s11 listenerBuilder = new s11(2);
        listenerBuilder.g(this.g.b.g);
        com.google.android.gms.internal.ads.ie_2 sharedState = (com.google.android.gms.internal.ads.ie_2) this.g.n0.zzb();
        v31 executor = fo.a;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.f(new l30(sharedState, executor));
        t11 listeners = listenerBuilder.h();
        g00 listenerSet = new g00(listeners);
        j30 statusEmitter = (j30) this.p0.zzb();
        // Nine inputs go into pt, which becomes the first argument of the yd_2.
        pt delegate = new pt(requestInfo, adConfig, listenerEmitter, eventEmitter, requestState, requestProperties,
                scheduler, listenerSet, statusEmitter);
        Context context = (Context) this.g.N.zzb();
        eg1 modelProvider = this.Y;
        g40 contextModule = this.c;
        uq contextSource = contextModule.b;
        com.google.android.gms.internal.ads.pd_2 contextInfo = contextModule.a;
        // Handlers come from c.b(model) using Y's result, plus one entry from g40.d over c0's u40
        // and one from g40.c over T0's xt0.
        s11 handlerBuilder = new s11(3);
        my model = (my) modelProvider.zzb();
        Set handlers = this.c.b(model);
        // A null set from c.b throws here, so no handler set is built.
        Objects.requireNonNull(handlers, "Cannot return null from a non-@Nullable @Provides method");
        handlerBuilder.g(handlers);
        handlerBuilder.f(g40.d((u40) this.c0.zzb()));
        handlerBuilder.f(g40.c((xt0) this.T0.zzb()));
        t11 handlerList = handlerBuilder.h();
        a30 handlerSet = new a30(handlerList);
        mz monitor = (mz) this.Z0.zzb();
        // Metrics, timing and responseInfo come from networkComponent.n3, D0 and
        // networkComponent.y1.
        m00 metrics = (m00) this.g.n3.zzb();
        tx timing = (tx) this.D0.zzb();
        com.google.android.gms.internal.ads.qg_2 resultConfig = (com.google.android.gms.internal.ads.qg_2) this.b.b;
        Objects.requireNonNull(resultConfig, "Cannot return null from a non-@Nullable @Provides method");
        iw0 reporter = (iw0) this.f.J0.zzb();
        zq0 responseInfo = (zq0) this.g.y1.zzb();
        return new com.google.android.gms.internal.ads.yd_2(delegate, context, contextSource, contextInfo, handlerSet,
                monitor, metrics, timing, resultConfig, reporter, responseInfo);
    }

    @Override
    public final ki0 o() {
        return new ki0((cz) this.m0.zzb(), (p30) this.w0.zzb(), (qz) this.W.zzb(), (b00) this.f0.zzb(),
                (e00) this.C0.zzb(), (mz) this.Z0.zzb(), (a20) this.g.h3.zzb(), (c40) this.L0.zzb(),
                (v00) this.J0.zzb(), (w30) this.j1.zzb(), (y10) this.P0.zzb());
    }

    @Override
    public final cz b() {
        return (cz) this.m0.zzb();
    }

    @Override
    public final qz c() {
        return (qz) this.W.zzb();
    }

    @Override
    public final uz d() {
        return (uz) this.v.zzb();
    }

    @Override
    public final b00 e() {
        return (b00) this.f0.zzb();
    }

    @Override
    public final v00 i() {
        return (v00) this.J0.zzb();
    }

    @Override
    public final w30 j() {
        return (w30) this.j1.zzb();
    }

    @Override
    public final m40 k() {
        return (m40) this.f1.zzb();
    }

    @Override
    public final x80 m() {
        return (x80) this.t1.zzb();
    }

    @Override
    public final com.google.android.gms.internal.ads.rf_2 n() {
        return (com.google.android.gms.internal.ads.rf_2) this.u1.zzb();
    }
}
