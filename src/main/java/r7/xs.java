/*
 * Builds a large object graph in two phases: the constructor stores the bt environment and the w40
 * settings, calls e() to create the non-final eg1 fields, and then creates the final fields from
 * those and from bt's fields. Almost every object is constructed with other graph fields as
 * arguments, so each assignment may only name fields assigned before it. Lists and string-keyed
 * maps gather groups of objects into cg1, yf1 and ag1 instances, and an eh_2 builder collects one
 * large group into n1. a() and b() read results through zzb() on L2 and y1, while c() and d()
 * create new lt and tt objects that receive bt and this instance.
 */
package r7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Wires the providers of this scope; c() and d() create child components that share them.
 */
public final class xs extends a50 {
    /**
     * Fields A through z0 have no initializer and get their values only in e(). The constructor
     * reads many of them afterwards, so each must be assigned before any final field whose
     * constructor names it, or that constructor would receive null.
     */
    public eg1 A;
    public eg1 A0;
    public eg1 B;
    public eg1 B0;
    public eg1 C;
    public eg1 C0;
    public eg1 D;
    public eg1 D0;
    public eg1 E;
    public eg1 E0;
    public eg1 F;
    public eg1 F0;
    public eg1 G;
    public eg1 G0;
    public eg1 H;
    public eg1 H0;
    public eg1 I;
    public eg1 I0;
    public eg1 J;
    public eg1 J0;
    public eg1 K;
    public eg1 K0;
    public eg1 L;
    public eg1 L0;
    public eg1 M;
    public eg1 M0;
    public eg1 N;
    public eg1 N0;
    public eg1 O;
    public eg1 O0;
    public eg1 P;
    public eg1 P0;
    public eg1 Q;
    public eg1 Q0;
    public eg1 R;
    public eg1 R0;
    public eg1 S;
    public eg1 S0;
    public eg1 T;
    public eg1 T0;
    public eg1 U;
    public eg1 U0;
    public eg1 V;
    public eg1 V0;
    public eg1 W;
    public eg1 W0;
    public eg1 X;
    public eg1 X0;
    public eg1 Y;
    public eg1 Y0;
    public eg1 Z;
    public eg1 a0;
    public eg1 b0;
    public eg1 c0;
    /**
     * d is the first object e() creates, from signalSource, because f, g, h and many later entries
     * in both phases take it as an argument.
     */
    public eg1 d;
    public eg1 d0;
    public eg1 e;
    public eg1 e0;
    public eg1 f;
    public eg1 f0;
    public eg1 g;
    public eg1 g0;
    public eg1 h;
    public eg1 h0;
    public eg1 i;
    public eg1 i0;
    public eg1 j;
    public eg1 j0;
    public eg1 k;
    public eg1 k0;
    public eg1 l;
    public eg1 l0;
    public eg1 m;
    public eg1 m0;
    public eg1 n;
    public eg1 n0;
    public eg1 o;
    public eg1 o0;
    public eg1 p;
    public eg1 p0;
    public eg1 q;
    public eg1 q0;
    public eg1 r;
    public eg1 r0;
    public eg1 s;
    public eg1 s0;
    public eg1 t;
    public eg1 t0;
    public eg1 u;
    public eg1 u0;
    public eg1 v;
    public eg1 v0;
    public eg1 w;
    public eg1 w0;
    public eg1 x;
    public eg1 x0;
    public eg1 y;
    public eg1 y0;
    public eg1 z;
    public eg1 z0;
    /**
     * The field initializer runs before the constructor body, so c already refers to this instance
     * when c() and d() pass it to new lt and tt objects.
     */
    public final xs c = this;
    /**
     * e() reads the environment through this.b, so b has to be assigned before e() is called.
     */
    public final bt b;
    public final w40 a;
    /**
     * Final fields Z0 through z3 are assigned once each in the constructor body, after e()
     * returns, and may depend on both the non-final fields and bt.
     */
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
    public final eg1 v1;
    public final eg1 w1;
    public final eg1 x1;
    public final eg1 y1;
    public final eg1 z1;
    public final eg1 A1;
    public final eg1 B1;
    public final eg1 C1;
    public final eg1 D1;
    public final eg1 E1;
    public final eg1 F1;
    public final eg1 G1;
    public final eg1 H1;
    public final eg1 I1;
    public final eg1 J1;
    public final eg1 K1;
    public final eg1 L1;
    public final eg1 M1;
    public final eg1 N1;
    public final eg1 O1;
    public final eg1 P1;
    public final eg1 Q1;
    public final eg1 R1;
    public final eg1 S1;
    public final eg1 T1;
    public final eg1 U1;
    public final eg1 V1;
    public final eg1 W1;
    public final eg1 X1;
    public final eg1 Y1;
    public final eg1 Z1;
    public final eg1 a2;
    public final eg1 b2;
    public final eg1 c2;
    public final eg1 d2;
    public final eg1 e2;
    public final eg1 f2;
    public final eg1 g2;
    public final eg1 h2;
    public final eg1 i2;
    public final eg1 j2;
    public final eg1 k2;
    public final eg1 l2;
    public final eg1 m2;
    public final eg1 n2;
    public final eg1 o2;
    public final eg1 p2;
    public final eg1 q2;
    public final eg1 r2;
    public final eg1 s2;
    public final eg1 t2;
    public final eg1 u2;
    public final eg1 v2;
    public final eg1 w2;
    public final eg1 x2;
    public final eg1 y2;
    public final eg1 z2;
    public final eg1 A2;
    public final eg1 B2;
    public final eg1 C2;
    public final eg1 D2;
    public final eg1 E2;
    public final eg1 F2;
    public final eg1 G2;
    public final eg1 H2;
    public final eg1 I2;
    public final eg1 J2;
    public final eg1 K2;
    public final eg1 L2;
    public final eg1 M2;
    public final eg1 N2;
    public final eg1 O2;
    public final eg1 P2;
    public final eg1 Q2;
    public final eg1 R2;
    public final eg1 S2;
    public final eg1 T2;
    public final eg1 U2;
    public final eg1 V2;
    public final eg1 W2;
    public final eg1 X2;
    public final eg1 Y2;
    public final eg1 Z2;
    public final eg1 a3;
    public final eg1 b3;
    public final eg1 c3;
    public final eg1 d3;
    public final eg1 e3;
    public final eg1 f3;
    public final eg1 g3;
    public final eg1 h3;
    public final eg1 i3;
    public final eg1 j3;
    public final eg1 k3;
    public final eg1 l3;
    public final eg1 m3;
    public final eg1 n3;
    public final eg1 o3;
    public final eg1 p3;
    public final eg1 q3;
    public final eg1 r3;
    public final eg1 s3;
    public final eg1 t3;
    public final eg1 u3;
    public final eg1 v3;
    public final eg1 w3;
    public final eg1 x3;
    public final eg1 y3;
    public final eg1 z3;

    /**
     * The order is fixed: store b and a, run e() to fill the non-final fields, then assign each
     * final field. Moving a final-field assignment above e(), or above a field it reads, would
     * pass null into the constructor it calls, because Java object fields start out null.
     */
    public xs(final bt environment, final com.google.android.gms.internal.ads.id_2 id, final w40 settings, final yc_2 yc,
            final com.google.android.gms.internal.ads.cp cp, final com.google.android.gms.internal.ads.cp cp1,
            final com.google.android.gms.internal.ads.cp cp2, final n20 n, final sy signalSource,
            final com.google.android.gms.internal.ads.vf_2 vf, final xq0 xq, final eq0 eq, final op0 op) {
        this.b = environment;
        this.a = settings;
        // xq is not passed on; e() receives null in its place
        this.e(id, settings, yc, cp, cp1, cp2, n, signalSource, vf, null, eq, op);
        // v is ts0.a, the same value e() holds in its local named executor; most constructions in
        // both phases receive it.
        final eu v = ts0.a;
        // jb0, ld_2, ff0, e50, wj0 and eb0 each appear several times with different inputs and a
        // different trailing int, for example jb0 with 10 here and 9 for g1. Keep each int
        // together with its own argument list when editing.
        this.Z0 = new jb0(v, environment.h, 10);
        this.a1 = xf1.b(op);
        this.b1 = new wj0(this.a1, 3);
        this.c1 = new ff0(this.j, this.f, 8);
        this.d1 = new ld_2(v, environment.K, this.d, c50.a, 22);
        this.e1 = new ff0(v, environment.R, 7);
        this.f1 = new e50(v, environment.n, c50.a, this.K, this.d, environment.V, 7);
        this.g1 = new jb0(v, this.d, 9);
        this.h1 = new ld_2(environment.h, environment.i0, environment.n, v, 21);
        this.i1 = new eb0(v, this.d, environment.g0, 9);
        this.j1 = new wj0(environment.h, 0);
        this.k1 = new ld_2(environment.h, v, this.d, environment.i, 25);
        this.l1 = new wj0(v, 2);
        this.m1 = new e50(environment.l0, environment.h, v, environment.n, this.T, this.d, 8);
        // Capacity shared by the three one-entry maps that hold F1, Y1 and p2; the two-entry map
        // for N1 calls j11.b(2) instead.
        final int singleCapacity = j11.b(1);
        // q0 enters through b(), the following fields through c() in the listed order, including
        // p0 and s0 taken from bt, and Z0 through m1 are appended straight to the builder's list
        // field b. H0, O0 and X0 are not added themselves; they reach the builder only inside I0,
        // P0 and Y0.
        final com.google.android.gms.internal.ads.eh_2 builder = new com.google.android.gms.internal.ads.eh_2(39, 1);
        builder.b(this.q0);
        builder.c(this.r0);
        builder.c(this.w0);
        builder.c(this.A0);
        builder.c(this.B0);
        builder.c(this.C0);
        builder.c(this.D0);
        builder.c(this.E0);
        builder.c(this.F0);
        builder.c(this.G0);
        builder.c(this.I0);
        builder.c(this.J0);
        builder.c(this.K0);
        builder.c(this.L0);
        builder.c(this.M0);
        builder.c(this.N0);
        builder.c(this.P0);
        builder.c(this.Q0);
        builder.c(environment.p0);
        builder.c(this.R0);
        builder.c(environment.s0);
        builder.c(this.S0);
        builder.c(this.T0);
        builder.c(this.U0);
        builder.c(this.V0);
        builder.c(this.W0);
        builder.c(this.Y0);
        ((List) builder.b).add(this.Z0);
        ((List) builder.b).add(this.b1);
        ((List) builder.b).add(this.c1);
        ((List) builder.b).add(this.d1);
        ((List) builder.b).add(this.e1);
        ((List) builder.b).add(this.f1);
        ((List) builder.b).add(this.g1);
        ((List) builder.b).add(this.h1);
        ((List) builder.b).add(this.i1);
        ((List) builder.b).add(this.j1);
        ((List) builder.b).add(this.k1);
        ((List) builder.b).add(this.l1);
        ((List) builder.b).add(this.m1);
        // d() turns the collected entries into n1, so every add must come before this call; n1 is
        // then passed to o1.
        this.n1 = builder.d();
        this.o1 = new fn0(environment.h, v, this.n1, this.e, environment.a0);
        // p1 is shared by q1 here and f3 later, each made through ss.a with its own int (21 and
        // 20).
        this.p1 = vf1.b(new ld_2(environment.r, environment.n0, this.d, this.f, 5));
        this.q1 = ss.a(this.p1, 21);
        // r1 receives an empty first list and q1 alone in the second; s1 wraps it through rs.a,
        // and the cast to cg1 holds because r1 was assigned a cg1 on the line above.
        final List emptyFirst = Collections.emptyList();
        final ArrayList secondList = new ArrayList<>(1);
        secondList.add(this.q1);
        this.r1 = new cg1(emptyFirst, secondList);
        this.s1 = rs.a((cg1) this.r1, 5);
        // t1 takes twelve inputs from both phases, including o1 and s1 built just above; u1 wraps
        // it here, and L2 receives t1 directly as well.
        this.t1 = new py(this.G, environment.i, this.m0, this.i, fc0.a, this.n0, this.o0, environment.l0, this.j, this.o1, this.d, this.s1);
        this.u1 = new mf0(environment.h, this.t1, this.y, this.A, environment.l0);
        this.v1 = vf1.b(new ff0(this.u1, environment.l0, 0));
        this.w1 = vf1.b(new jb0(this.v1, v, 3));
        // The capacities match the final sizes: firstList ends with b0, e0, h0, l0 and w1, five
        // entries, and otherList with i0 and j0. The adds interleave, but only the order within
        // each list is kept, so w1 stays last in firstList.
        final ArrayList firstList = new ArrayList<>(5);
        final ArrayList otherList = new ArrayList<>(2);
        firstList.add(this.b0);
        firstList.add(this.e0);
        firstList.add(this.h0);
        otherList.add(this.i0);
        otherList.add(this.j0);
        firstList.add(this.l0);
        firstList.add(this.w1);
        this.x1 = new cg1(firstList, otherList);
        // y1 combines n with x1 and is what b() reads through zzb().
        this.y1 = vf1.b(new es(n, this.x1));
        this.z1 = new wy(signalSource);
        this.A1 = vf1.b(ar0.a);
        this.B1 = vf1.b(new t6.c_2(this.Z, environment.i, this.z0, environment.y, this.K, this.z1, this.A1, environment.r, environment.W, 5));
        // C1, D1 and E1 feed both F1 and a2 but in different positions: C1 is second in F1 and
        // fourth in a2, so argument order must not be copied from one call to the other.
        this.C1 = new y40(settings);
        this.D1 = new yy(signalSource);
        this.E1 = new q20(n);
        this.F1 = new e50(environment.V, this.C1, this.D1, this.E1, this.Z, this.Y, 4);
        // Each renderer map is keyed by a fixed string; LinkedHashMap keeps insertion order, so
        // yf1 sees the entries in the order they were put.
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>(singleCapacity);
        linkedHashMap.put("RecursiveRendererNative", this.F1);
        this.G1 = new yf1(linkedHashMap);
        // xf1.a receives this instance while the constructor is still running. I1, L1 and Y1 take
        // H1 as an argument, so H1 must be assigned before them.
        this.H1 = xf1.a(this);
        // I1 and L1 are both eb0 from K and H1, differing only in the third argument (bt's p
        // versus i) and the trailing int (5 versus 6); they become the fourth argument of J1 and
        // M1.
        this.I1 = new eb0(this.K, this.H1, environment.p, 5);
        this.J1 = new oi0(this.G, environment.m0, environment.x0, this.I1);
        this.K1 = new ji0(this.X0, environment.u);
        this.L1 = new eb0(this.K, this.H1, environment.i, 6);
        this.M1 = new oi0(this.G, environment.m0, this.K1, this.L1);
        // N1 maps "ThirdPartyRenderer" to J1 and "RtbRendererNative" to M1, in that order.
        final LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(j11.b(2));
        linkedHashMap2.put("ThirdPartyRenderer", this.J1);
        linkedHashMap2.put("RtbRendererNative", this.M1);
        this.N1 = new yf1(linkedHashMap2);
        // O1 and P1 are wrapped through dg1.a, not vf1.b as most single entries here are.
        this.O1 = dg1.a(new n6.h0_2(environment.h, 3));
        this.P1 = dg1.a(new t6.g_2(this.O1, environment.r, v, 20));
        this.Q1 = vf1.b(new ld_2(environment.h, environment.n, environment.w0, this.e, 0));
        this.R1 = new n6.h0_2(environment.G0, 22);
        // S1 is read by both U1 and V1, and T1 by U1, V1 and Y1, so S1 and T1 come first.
        this.S1 = vf1.b(new t6.c_2(zt.a, this.K, environment.W, this.Q1, environment.i, environment.X, this.k, this.R1, environment.b0, 2));
        this.T1 = vf1.b(l80.a);
        this.U1 = vf1.b(new t6.c_2(this.d, environment.p, this.S1, this.K, environment.a0, environment.o, environment.Z, environment.Y, this.T1, 1));
        // V1 takes seventeen arguments; W1 takes V1, X1 takes both V1 and W1, and Y1 takes X1,
        // which fixes this order.
        this.V1 = new m70(this.K, this.P1, environment.W, environment.i, environment.X, this.k, v, this.d, this.U1, this.S1, environment.n, environment.a0, environment.o, environment.Z, environment.Y, this.T1, environment.b0);
        this.W1 = new q70(v, this.V1);
        this.X1 = new f70(v, this.V1, this.W1);
        this.Y1 = new pv(this.H1, v, this.X1, environment.d0, this.T1, 10);
        final LinkedHashMap linkedHashMap3 = new LinkedHashMap<>(singleCapacity);
        linkedHashMap3.put("FirstPartyRenderer", this.Y1);
        this.Z1 = new yf1(linkedHashMap3);
        this.a2 = vf1.b(new e50(environment.V, this.D1, this.E1, this.C1, environment.G0, this.Z, 0));
        // b2 joins the three renderer maps G1, N1 and Z1 with a2 and t0, the z40 that e() built
        // from settings; both c2 and d2 take b2.
        this.b2 = vf1.b(new pv(this.G1, this.N1, this.Z1, this.a2, this.t0, 4));
        this.c2 = new qh0(v, environment.n, this.b2, this.Z, this.B1);
        // d2 takes twelve inputs, among them y1, B1, b2 and c2, and is passed on to L2.
        this.d2 = new ci0(environment.h, this.G, this.Z, this.y1, this.B1, environment.Z, this.b2, v, environment.n, this.Y, this.e, this.c2);
        // e2 and f2 fill the first list of g2 with an empty second list; h2 wraps g2 through rs.a
        // with 4.
        this.e2 = new by(yc, this.y0, 2);
        this.f2 = ts.a(this.d0, v, 23);
        final ArrayList firstList2 = new ArrayList<>(2);
        final List emptySecond = Collections.emptyList();
        firstList2.add(this.e2);
        firstList2.add(this.f2);
        this.g2 = new cg1(firstList2, emptySecond);
        this.h2 = rs.a((cg1) this.g2, 4);
        this.i2 = xf1.b(null);
        this.j2 = new wc0(environment.h);
        this.k2 = new se0(environment.z0);
        // l2 is shared by m2 and o2, and k2 by both l2 and I2.
        this.l2 = new ib0(environment.h, v, os.a, environment.y0, this.k2, environment.A0, ms.a, environment.H, 1);
        this.m2 = new jd0(v, this.j2, this.l2, environment.H, environment.h, environment.i);
        this.n2 = new hc0(this.K);
        this.o2 = new cc0(vs0.a, v, this.n2, this.l2);
        this.p2 = new bv(environment.h, this.d, this.o2, v, environment.n, this.y, this.e, 2);
        final LinkedHashMap linkedHashMap4 = new LinkedHashMap<>(singleCapacity);
        linkedHashMap4.put("Network", this.p2);
        // q2 uses ag1 rather than yf1 for its single "Network" entry p2 and goes into D2.
        this.q2 = new ag1(linkedHashMap4);
        this.r2 = new ay(yc, this.y0, 2);
        this.s2 = ts.a(this.d0, v, 24);
        this.t2 = vf1.b(new e50(environment.h, this.d, environment.i, environment.l0, environment.I, environment.H, 1));
        this.u2 = vf1.b(new fs(cp1, this.t2));
        this.v2 = vs.a(this.f0, v, this.g0, 25);
        this.w2 = new ja0(cp2, this.w, v, 4);
        this.x2 = new p20(n, 14);
        this.y2 = new ds(this.k0, v, 24);
        this.z2 = new yc0(environment.h, environment.J);
        this.A2 = vf1.b(new jb0(this.z2, v, 1));
        // Sized for the final contents: six in firstList3 (r2, s2, u2, v2, y2, A2) and two in
        // otherList3 (w2, x2). B2 reaches D2 and K2 only through C2.
        final ArrayList firstList3 = new ArrayList<>(6);
        final ArrayList otherList3 = new ArrayList<>(2);
        firstList3.add(this.r2);
        firstList3.add(this.s2);
        firstList3.add(this.u2);
        firstList3.add(this.v2);
        otherList3.add(this.w2);
        otherList3.add(this.x2);
        firstList3.add(this.y2);
        firstList3.add(this.A2);
        this.B2 = new cg1(firstList3, otherList3);
        this.C2 = new e10(this.B2);
        this.D2 = new ad0(this.q2, v, this.C2);
        this.E2 = new zd0(environment.h, environment.n);
        this.F2 = new rd0(vs0.a, v, this.E2);
        this.G2 = new td0(v, this.F2, this.G);
        this.H2 = new xd0(environment.h, environment.n);
        this.I2 = new bv(environment.h, environment.B0, environment.C0, ms.a, this.k2, v, os.a, 3);
        this.J2 = new md0(vs0.a, v, this.H2, this.I2);
        this.K2 = new vd0(this.C2, this.J2, this.G, this.d, environment.i, environment.H, this.e, environment.h, v);
        // L2 gathers results from both phases, including d2, m2, t1, D2, G2 and K2. a() reads it,
        // so every input must exist before this line.
        this.L2 = vf1.b(new zx(this.h, this.d, this.G, this.W, this.d2, this.h2, this.i2, this.m2, this.t1, v, this.D2, this.Y, this.G2, this.K2));
        // Across the whole class each ja0 and each p20 gets a distinct trailing int, and by and ay
        // each use 0, 1 and 2 once; reusing an int would make two instances with identical
        // arguments.
        this.M2 = new ja0(cp2, this.w, v, 2);
        this.N2 = new p20(n, 0);
        this.O2 = new by(yc, this.y0, 0);
        this.P2 = new ja0(cp2, this.w, v, 0);
        this.Q2 = new p20(n, 8);
        this.R2 = new uy(signalSource);
        this.S2 = new ay(yc, this.y0, 0);
        this.T2 = us.a(this.d0, v, 17);
        this.U2 = new ja0(cp2, this.w, v, 6);
        this.V2 = new p20(n, 4);
        this.W2 = new ay(yc, this.y0, 1);
        this.X2 = us.a(this.d0, v, 18);
        this.Y2 = new ja0(cp2, this.w, v, 7);
        this.Z2 = new p20(n, 7);
        this.a3 = new p20(n, 13);
        this.b3 = new p20(n, 17);
        this.c3 = new p20(n, 19);
        this.d3 = new p20(n, 16);
        this.e3 = vf1.b(new by(yc, this.y0, 1));
        this.f3 = ss.a(this.p1, 20);
        this.g3 = us.a(this.d0, v, 19);
        this.h3 = vs.a(this.f0, v, this.g0, 27);
        this.i3 = new ja0(cp2, this.w, v, 3);
        this.j3 = new p20(n, 9);
        this.k3 = new p20(n, 1);
        this.l3 = us.a(this.v1, v, 29);
        this.m3 = new ja0(cp2, this.w, v, 5);
        this.n3 = new p20(n, 15);
        // o3 has an empty first list and m3 then n3 in the second; p3 wraps it through rs.a with
        // 3.
        final List emptyFirst2 = Collections.emptyList();
        final ArrayList secondList2 = new ArrayList<>(2);
        secondList2.add(this.m3);
        secondList2.add(this.n3);
        this.o3 = new cg1(emptyFirst2, secondList2);
        this.p3 = rs.a((cg1) this.o3, 3);
        this.q3 = new p20(n, 2);
        // s20 and r20 take n alone, while the p20 entries around them take n plus an int.
        this.r3 = new s20(n);
        this.s3 = new p20(n, 6);
        this.t3 = new r20(n);
        this.u3 = new p20(n, 10);
        this.v3 = new zm(this.k0, v, 28);
        this.w3 = new p20(n, 18);
        this.x3 = new p20(n, 11);
        // y3 holds x3 alone in its second list; z3 wraps it through qs.a with 28, the last
        // assignment of the constructor.
        final List emptyFirst3 = Collections.emptyList();
        final ArrayList secondList3 = new ArrayList<>(1);
        secondList3.add(this.x3);
        this.y3 = new cg1(emptyFirst3, secondList3);
        this.z3 = qs.a((cg1) this.y3, 28);
    }

    /**
     * Assigns the non-final fields in dependency order, reading the environment through this.b,
     * which the constructor sets first. Calling it again later would replace these fields while
     * final fields built earlier keep their old objects.
     */
    public final void e(final com.google.android.gms.internal.ads.id_2 id, final w40 settings, final yc_2 yc,
            final com.google.android.gms.internal.ads.cp cp, final com.google.android.gms.internal.ads.cp cp1,
            final com.google.android.gms.internal.ads.cp cp2, final n20 n, final sy signalSource,
            final com.google.android.gms.internal.ads.vf_2 vf, final xq0 xq, final eq0 eq, final op0 op) {
        this.d = new xy(signalSource);
        this.e = vf1.b(new wj0(this.b.H, 17));
        this.f = o5.f_2.a(this.d, 24);
        this.g = vf1.b(new pv(this.b.z, this.b.j0, this.d, this.f, c50.a, 6));
        // executor is ts0.a, the same value the constructor names v.
        final eu executor = ts0.a;
        this.h = new oc0(this.b.V, this.b.h, this.b.i, this.d, executor, c50.a, this.e, this.g);
        this.i = new gc0(this.b.h);
        this.j = vf1.b(ic0.a);
        this.k = vf1.b(new pv(this.b.h, this.i, this.b.i, b50.a, this.j, 5));
        this.l = vf1.b(j90.a);
        this.m = vf1.b(k90.a);
        final int ignoredMapValue = yf1.b;
        final int pairCapacity = j11.b(2);
        // Two entries keyed by dh_2.SIGNALS and dh_2.RENDERER. requireNonNull throws
        // NullPointerException with the message "provider" before a null value could be put.
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>(pairCapacity);
        Objects.requireNonNull(this.l, "provider");
        linkedHashMap.put(com.google.android.gms.internal.ads.dh_2.SIGNALS, this.l);
        Objects.requireNonNull(this.m, "provider");
        linkedHashMap.put(com.google.android.gms.internal.ads.dh_2.RENDERER, this.m);
        this.n = new yf1(linkedHashMap);
        // The cast to yf1 holds because n was assigned a yf1 on the line above; p then wraps o
        // with the executor.
        this.o = new s90(this.k, (yf1) this.n);
        this.p = vf1.b(new ds(executor, (s90) this.o, 20));
        final int ignoredSetValue = cg1.c;
        final ArrayList firstList = new ArrayList<>(2);
        final List emptySecond = Collections.emptyList();
        firstList.add(v90.a);
        firstList.add(w90.a);
        // q holds v90.a then w90.a in its first list and nothing in the second; r takes it next to
        // g.
        this.q = new cg1(firstList, emptySecond);
        this.r = vf1.b(new t6.g_2(this.g, (cg1) this.q, this.b.r, 29));
        final ArrayList firstList2 = new ArrayList<>(1);
        final List emptySecond2 = Collections.emptyList();
        firstList2.add(we0.a);
        this.s = new cg1(firstList2, emptySecond2);
        this.t = o5.f_2.a(this.j, 25);
        // u combines s and t, and v combines r, the executor and u, so s, t and r must exist
        // first.
        this.u = ws.a(this.s, this.t, 28);
        this.v = vs.a(this.r, executor, this.u, 28);
        this.w = om.a(this.b.k0, this.b.V, 27);
        this.x = new ja0(cp2, this.w, executor, 8);
        this.y = vf1.b(hf0.a);
        // z, A, B and C form a chain in which each constructor casts the previous field to the
        // concrete type just assigned; D wraps C with the executor.
        this.z = new af0(this.b.h);
        this.A = new df0((af0) this.z, this.b.q);
        this.B = new jf0((df0) this.A, this.b.l0);
        this.C = new of0(this.y, (jf0) this.B);
        this.D = vf1.b(new jb0((of0) this.C, executor, 4));
        // E gets v then D in its first list and p then x in its second. The adds interleave, but
        // only the order within each list is kept. F wraps E, and G wraps F.
        final ArrayList firstList3 = new ArrayList<>(2);
        final ArrayList otherList3 = new ArrayList<>(2);
        otherList3.add(this.p);
        firstList3.add(this.v);
        otherList3.add(this.x);
        firstList3.add(this.D);
        this.E = new cg1(firstList3, otherList3);
        this.F = new it0((cg1) this.E);
        this.G = vf1.b(new eb0(executor, this.b.n, (it0) this.F, 17));
        this.H = new n6.h0_2(this.b.u0, 12);
        this.I = new n6.h0_2(this.b.R, 9);
        // Two string keys map to H and I; J is later combined with the nine-entry map V into W.
        final LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(pairCapacity);
        Objects.requireNonNull(this.H, "provider");
        linkedHashMap2.put("setAppMeasurementNPA", this.H);
        Objects.requireNonNull(this.I, "provider");
        linkedHashMap2.put("setInspectorServerData", this.I);
        this.J = new yf1(linkedHashMap2);
        // K is built from signalSource and bt's h, and many later entries in both phases take it.
        this.K = vf1.b(new fs(signalSource, this.b.h));
        this.L = new n6.h0_2(this.K, 13);
        this.M = new n6.h0_2(this.b.t0, 11);
        this.N = ss.a(this.b.l0, 5);
        this.O = new n6.h0_2(this.b.l0, 6);
        this.P = new n6.h0_2(this.b.h, 10);
        this.Q = new n6.h0_2(this.b.R, 7);
        this.R = new n6.h0_2(this.b.R, 14);
        this.S = dg1.a(vu.a);
        this.T = new jg0(this.b.h);
        this.U = new n6.h0_2((jg0) this.T, 8);
        // Nine entries follow, so the capacity comes from j11.b(9); each value is checked for null
        // before it is put.
        final LinkedHashMap linkedHashMap3 = new LinkedHashMap<>(j11.b(9));
        Objects.requireNonNull(this.L, "provider");
        linkedHashMap3.put("setCookie", this.L);
        Objects.requireNonNull(this.M, "provider");
        linkedHashMap3.put("setRenderInBrowser", this.M);
        Objects.requireNonNull(this.N, "provider");
        linkedHashMap3.put("contentUrlOptedOutSetting", this.N);
        Objects.requireNonNull(this.O, "provider");
        linkedHashMap3.put("contentVerticalOptedOutSetting", this.O);
        Objects.requireNonNull(this.P, "provider");
        linkedHashMap3.put("setAppMeasurementConsentConfig", this.P);
        Objects.requireNonNull(this.Q, "provider");
        linkedHashMap3.put("setInspectorGesture", this.Q);
        Objects.requireNonNull(this.R, "provider");
        linkedHashMap3.put("setTestMode", this.R);
        Objects.requireNonNull(this.S, "provider");
        linkedHashMap3.put("setPrivacyPreservingApiConsent", this.S);
        Objects.requireNonNull(this.U, "provider");
        linkedHashMap3.put("invokeGetTopicsApiWithRecordObservation", this.U);
        this.V = new yf1(linkedHashMap3);
        this.W = new mu(this.J, (yf1) this.V);
        this.X = new ai0(this.b.v0, this.b.t, this.b.a0, this.b.o);
        this.Y = vf1.b(new es(signalSource, this.f));
        this.Z = vf1.b(new ow(vf, this.b.r, this.X, this.Y, this.b.Z));
        this.a0 = vf1.b(new jb0(this.b.h, this.b.j0, 12));
        // b0 uses the three-argument fs form with a trailing null, unlike K, which uses the
        // two-argument form.
        this.b0 = new fs(cp, this.a0, null);
        // c0 wraps eq; d0 casts it to wf1, and L0 takes it directly.
        this.c0 = xf1.b(eq);
        this.d0 = vf1.b(new zm(this.k, (wf1) this.c0, 25));
        this.e0 = ts.a(this.d0, executor, 22);
        this.f0 = ws.a(this.g, this.b.z, 21);
        this.g0 = vf1.b(new eb0(this.t, this.b.o, this.b.j0, 2));
        this.h0 = vs.a(this.f0, executor, this.g0, 26);
        this.i0 = new ja0(cp2, this.w, executor, 1);
        this.j0 = new p20(n, 5);
        this.k0 = vf1.b(new eb0(this.b.R, this.d, this.f, 0));
        this.l0 = new zm(this.k0, executor, 29);
        this.m0 = new ec0(this.K);
        this.n0 = vf1.b(new ds(this.K, (ec0) this.m0, 27));
        this.o0 = ws.a(this.G, this.K, 26);
        this.p0 = new wj0(executor, 4);
        this.q0 = new ff0((wj0) this.p0, this.b.n, 5);
        this.r0 = new ld_2(executor, this.d, this.n0, this.b.l0, 24);
        this.s0 = new zv(id);
        // t0 comes from settings and u0 wraps it. The cg1 holds c50.a in its first list and u0 in
        // its second; v0 stores it, and w0, D0 and G0 take the same object through the local
        // variable.
        this.t0 = new z40(settings);
        this.u0 = new w00((z40) this.t0, 14);
        final ArrayList firstList4 = new ArrayList<>(1);
        final ArrayList otherList4 = new ArrayList<>(1);
        otherList4.add(this.u0);
        firstList4.add(c50.a);
        final cg1 combined = new cg1(firstList4, otherList4);
        this.v0 = combined;
        this.w0 = new ld_2(executor, this.s0, this.K, combined, 23);
        this.x0 = vf1.b(new t6.g_2(this.b.r, this.b.j0, this.d, 12));
        // y0 combines bt's r with x0; z0 and A0 use it here, and the by and ay entries in the
        // constructor take it too.
        this.y0 = om.a(this.b.r, this.x0, 4);
        this.z0 = new vy(signalSource, this.y0);
        this.A0 = new ib0(this.b.h, (vy) this.z0, this.b.y, this.y0, this.a0, this.d, this.g, this.b.n0, 5);
        this.B0 = new ld_2(this.b.p0, this.d, this.b.h, this.b.i0, 18);
        this.C0 = new ff0(this.b.r, this.d, 1);
        this.D0 = new eb0(executor, this.b.h, combined, 10);
        this.E0 = new ld_2(executor, this.b.u, this.b.I, this.b.q0, 19);
        this.F0 = new ff0(this.K, executor, 6);
        this.G0 = new wj0(combined, 1);
        this.H0 = new ty(signalSource);
        this.I0 = new wj0((ty) this.H0, 9);
        this.J0 = new jb0(this.b.h, executor, 8);
        this.K0 = new eb0(this.m0, this.n0, this.b.h, 11);
        this.L0 = new wj0(this.c0, 10);
        this.M0 = new ld_2(executor, this.d, this.b.i, this.b.j0, 20);
        this.N0 = new ff0(executor, this.b.h, 3);
        this.O0 = vf1.b(new eb0(this.b.W, this.b.h, executor, 1));
        this.P0 = new jb0(this.O0, executor, 6);
        this.Q0 = new ld_2(executor, this.b.h, this.b.i, this.b.Q, 26);
        this.R0 = new jb0(executor, this.b.h, 11);
        this.S0 = new wj0(executor, 7);
        this.T0 = new eb0(this.b.J, executor, this.b.h, 12);
        this.U0 = new wj0(executor, 6);
        this.V0 = new wj0(this.b.t0, 8);
        this.W0 = new ff0(executor, this.b.i0, 2);
        // X0 is read later by Y0 here and by K1 in the constructor.
        this.X0 = o5.f_2.a(this.b.u, 27);
        this.Y0 = new t6.c_2(executor, this.b.n, c50.a, this.b.w, this.K, this.d, this.X0, this.b.u, this.b.D, 4);
    }

    /**
     * Each call returns a new lt made from bt, this instance (through c) and the three arguments;
     * nothing is kept between calls.
     */
    @Override
    public final u50 c(final af_2 p0, final com.google.android.gms.internal.ads.id_2 p1,
            final com.google.android.gms.internal.ads.ld_2 p2) {
        return new lt(this.b, this.c, p0, p1, p2);
    }

    /**
     * Each call returns a new tt made from bt, this instance and the three arguments.
     */
    @Override
    public final v50 d(final af_2 p0, final com.google.android.gms.internal.ads.id_2 p1, final u60 p2) {
        return new tt(this.b, this.c, p0, p1, p2);
    }

    /**
     * Returns L2.zzb() cast to xx; the cast throws ClassCastException if zzb() yields another
     * type.
     */
    @Override
    public final xx a() {
        return (xx) this.L2.zzb();
    }

    /**
     * Returns y1.zzb() cast to fz; the cast throws ClassCastException if another type comes back.
     */
    @Override
    public final fz b() {
        return (fz) this.y1.zzb();
    }
}
