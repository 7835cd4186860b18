/*
 * Renders crowdsourcing map markers in clusters. A group whose cluster.c() value reaches
 * minClusterSize is drawn as a round icon with a bucketed label, coloured from blue toward red as
 * the value grows, and cached per bucket. The constructor builds the shared icon generator once: a
 * padded text label on a two-layer oval background whose inner layer is recoloured for each new
 * icon. setListeners wires listeners onto the manager's two op2 collections, and findClosestMarker
 * picks the nearest location within a radius taken from the manager.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import hk.gov.nordatia.android.maps.ui.RotationLayout;

import hko.CalleVo_v1_0.R;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostPresenter implements u20 {
    /**
     * Buckets must stay ascending because getClusterIcon scans them in pairs. The first entry is
     * also the limit below which labels show an exact number instead of "N+".
     */
    public static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    public final MapLayerManager map;

    public final LabelMarkerFactory iconGenerator;

    public final ShapeDrawable colorDrawable;

    public CrowdsourcingMapFragment listener;

    public s20 clusterManager;

    public Set visibleMarkers;

    public float zoom;

    public boolean animate;

    public final t20 clusterManagerRef;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Set clusterSet = Collections.newSetFromMap(new ConcurrentHashMap());

    /**
     * Bitmap descriptors are keyed by the bucketed value, so each bucket's icon is generated only
     * once.
     */
    public final SparseArray iconCache = new SparseArray();

    public final td markerCache = new td(20);

    /**
     * Groups below this size, such as 3 items, are not rendered as clusters.
     */
    public int minClusterSize = 4;

    public final td clusterCache = new td(20);

    public final MapRedrawHandler markerUpdater = new MapRedrawHandler(this);

    public PostPresenter(HostActivity hostActivity, MapLayerManager map, t20 manager) {
        this.map = map;
        this.animate = true;
        Resources resources = hostActivity.getResources();
        float density = resources.getDisplayMetrics().density;
        this.iconGenerator = new LabelMarkerFactory(hostActivity);
        TextView textView = null;
        mb4 labelView = new mb4(hostActivity, null);
        labelView.l = 0;
        labelView.m = 0;
        labelView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        labelView.setId(R.id.amu_text);
        // This is 12 dp of padding on each side; at density 2.0 that is 24 px.
        int i = (int) (12 * density);
        labelView.setPadding(i, i, i, i);
        RotationLayout rotationLayout = this.iconGenerator.c;
        rotationLayout.removeAllViews();
        rotationLayout.addView(labelView);
        this.iconGenerator.e = labelView;
        // The label is looked up again by id and stored in the generator's d field. If the lookup
        // does not yield a TextView, the text appearance is skipped.
        View found = rotationLayout.findViewById(R.id.amu_text);
        if (found instanceof TextView) {
            textView = (TextView) found;
        }
        this.iconGenerator.d = textView;
        int i2 = R.style.amu_ClusterIcon_TextAppearance;
        if (textView != null) {
            textView.setTextAppearance(hostActivity, i2);
        }

        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        this.colorDrawable = shapeDrawable;
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(new OvalShape());
        // The outer oval keeps a fixed colour; the inner oval, colorDrawable, is recoloured per
        // icon in getClusterIcon.
        shapeDrawable2.getPaint().setColor(-2130706433);
        Drawable[] drawableArr = {shapeDrawable2, shapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int i3 = (int) (density * 3);
        // The inner layer is inset by 3 dp on every side, so the outer oval shows as a ring of
        // that width, 6 px at density 2.0.
        layerDrawable.setLayerInset(1, i3, i3, i3, i3);
        this.iconGenerator.b(layerDrawable);
        this.clusterManagerRef = manager;
    }

    @Override // unnamed.u20
    public void setListener(CrowdsourcingMapFragment listener) {
        this.listener = listener;
    }

    public final po getClusterIcon(r20 cluster) {
        int c = cluster.c();
        int[] iArr = BUCKETS;
        // Counts above the smallest bucket are rounded down to a bucket; smaller ones keep their exact value.
        if (c > iArr[0]) {
            int length = iArr.length - 1;
            int i6 = 0;
            // Worked through: 15 becomes 10, 37 becomes 20 and 200 stays 200. Anything from 1000
            // up runs out of the loop and becomes 1000, while exactly 10 is not above the first
            // bucket and stays 10.
            for (; i6 < length; i6++) {
                int i7 = i6 + 1;
                if (c < iArr[i7]) {
                    c = iArr[i6];
                    break;
                }
            }
            if (i6 == length) {
                c = iArr[length];
            }
        }
        int i8 = c;
        po bitmapDescriptor = (po) this.iconCache.get(i8);
        if (bitmapDescriptor != null) {
            return bitmapDescriptor;
        }
        // The shared paint must be set before the bitmap is produced, because it belongs to the
        // inner background layer the generator draws.
        Paint paint = this.colorDrawable.getPaint();
        // Hue falls quadratically from 220 toward 0 as the value nears 300. A value of 1 gives
        // about 218.5, 10 gives about 205.6, 200 gives about 24.4, and 300 or more gives 0, with
        // saturation 1 and value 0.6.
        float min = 300.0f - Math.min(i8, 300.0f);
        float f = min * min / 90000.0f * 220.0f;
        float[] fArr2 = {f, 1.0f, 0.6f};
        paint.setColor(Color.HSVToColor(fArr2));
        // Values under 10 show the exact number; bucketed values show a plus, such as "20+", and
        // exactly 10 shows "10+".
        Bitmap bitmapA = this.iconGenerator.a(i8 < iArr[0] ? String.valueOf(i8) : i8 + "+");
        po bitmapDescriptor2 = new po(bitmapA);
        this.iconCache.put(i8, bitmapDescriptor2);
        return bitmapDescriptor2;
    }

    public void onBeforeClusterRendered(MarkerLocation markerLocation, qp2 markerOptions) {
    }

    public static qe3 findClosestMarker(PostPresenter clusterRenderer, ArrayList locationList, qe3 target) {
        double d;
        if (locationList == null || locationList.isEmpty()) {
            return null;
        }
        // The radius comes from clusterManagerRef.h.f.f.f and is compared in squared form, so no
        // square root is taken. With a radius of 100, only candidates within squared distance
        // 10000 qualify.
        int i = clusterRenderer.clusterManagerRef.h.f.f.f;
        double d2 = i * i;
        qe3 closest = null;
        double d3 = d2;
        for (Object obj : locationList) {
            qe3 candidate = (qe3) obj;
            double d4 = candidate.a - target.a;
            double d5 = candidate.b - target.b;
            double d6 = (d4 * d4) + (d5 * d5);
            // The strict comparison keeps the first of several equally close candidates and
            // rejects one exactly at the radius. If none is inside, null is returned.
            if (d6 < d3) {
                closest = candidate;
                d = d6;
            } else {
                d = d3;
            }
            d3 = d;
        }
        return closest;
    }

    public void setClusterIcon(r20 cluster, qp2 markerOptions) {
        markerOptions.f = getClusterIcon(cluster);
    }

    public boolean shouldRenderAsCluster(r20 cluster) {
        return cluster.c() >= this.minClusterSize;
    }

    public final void setListeners() {
        // Collections f and g each get a ReportPostHandler, with second argument 0 for f and 1 for
        // g. Each also gets its own Logger4 instances for the cluster and drag listeners.
        op2 markerCollection = this.clusterManagerRef.f;
        markerCollection.mapListener = new ReportPostHandler(this, 0);
        markerCollection.clusterListener = new Logger4(this);
        markerCollection.dragListener = new Logger4(this);

        op2 clusterCollection = this.clusterManagerRef.g;
        clusterCollection.mapListener = new ReportPostHandler(this, 1);
        clusterCollection.clusterListener = new Logger4(this);
        clusterCollection.dragListener = new Logger4(this);
    }

    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

}
