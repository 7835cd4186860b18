/*
 * Mutable settings builder whose constructor fills every field with a default. The defaults are
 * three timeouts of 10000, the platform default SocketFactory, shared values from h93, aj0, na0,
 * e33, f93 and wx, and boolean flags set to true. Lists c and d start empty, and a new ms0 is
 * created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

public final class g93 {
	public ra3 b;
	public av l;
	public ms0 a = new ms0();
	public final List q;
	public boolean i;
	public final boolean g;
	public boolean f;
	public int t;
	public int u;
	public int v;
	public final ArrayList c = new ArrayList<>();
	public final ArrayList d = new ArrayList<>();
	public final f93 r;
	public final ds4 e;
	public final wx s;
	public final aj0 h;
	public boolean j;
	public na0 k;
	public final e33 m;
	public final aj0 n;
	public final SocketFactory o;
	public List p;

	public g93() {
		// touches qd5 so that it is initialised before the builder
		TimeZone timeZone = qd5.a;
		this.e = new ds4(15);
		this.f = true;
		this.g = true;
		this.h = aj0.f;
		this.i = true;
		this.j = true;
		this.k = na0.c;
		this.m = e33.f;
		// n copies h, so both fields start out as the same aj0.f value.
		this.n = h;
		SocketFactory socketFactory = SocketFactory.getDefault();
		socketFactory.getClass();
		this.o = socketFactory;
		this.p = h93.D;
		this.q = h93.C;
		this.r = f93.a;
		this.s = wx.c;
		this.t = 10000;
		this.u = 10000;
		this.v = 10000;
	}
}
