/*
 * Carries one integer to a deferred action. The kind fixed at construction decides how target is
 * cast and what value means: a key code, a category position, an index or a code passed to a
 * callback. Nothing is checked before a cast, so target must match kind, or run throws
 * ClassCastException.
 */
package app.listeners;

import android.os.Looper;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import sidesheet.SideSheetBehavior;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.FilterActivity;

import app.models.GroupEntry;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Kind 0 reads this as a key code, kind 1 as a position in categories and kind 2 as an index
     * into player.u. The other kinds pass it on unchanged.
     */
    public final int value;

    // the boolean argument is ignored
    public SwitchRunnable(e2.n0 player, int index, boolean explicit) {
        // Fixes kind to 2, so run reads index as a position in player.u.
        this.kind = 2;
        this.target = player;
        this.value = index;
    }

    // generic numeric deferral with configurable dispatch
    public SwitchRunnable(Object obj, int i, int dispatchKind) {
        this.kind = dispatchKind;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ExoPlayerLiveActivity tgt = (ExoPlayerLiveActivity) target;
                // The pending key fields are cleared before the channel changes. Code 19 calls
                // previousChannel, and any other code calls nextChannel.
                tgt.pendingKeyAction = null;
                tgt.pendingKeyCode = -1;
                if (value == 19) {
                    tgt.previousChannel();
                } else {
                    tgt.nextChannel();
                }
                break;
            }
            case 1: {
                FilterActivity tgt = (FilterActivity) target;
                if (!tgt.filteredItems.isEmpty()) {
                    tgt.filteredItems.clear();
                }
                // A category counts as special only when both name and id match. For example, the
                // favourite name with id 01 gives type 1, while the same name with id 05 gives 0.
                if (((GroupEntry) tgt.categories.get(value))
                        .name.equals(tgt.getString(R.string.favourite))
                        && ((GroupEntry) tgt.categories.get(value)).id.equals("01")) {
                    tgt.selectedType = 1;
                } else {
                    if (((GroupEntry) tgt.categories.get(value))
                            .name.equals(tgt.getString(R.string.recently))
                            && ((GroupEntry) tgt.categories.get(value))
                            .id.equals("02")) {
                        tgt.selectedType = 2;
                    } else {
                        if (((GroupEntry) tgt.categories.get(value))
                                .name.equals(tgt.getString(R.string.recently_add))
                                && ((GroupEntry) tgt.categories.get(value))
                                .id.equals("03")) {
                            tgt.selectedType = 3;
                        } else {
                            tgt.selectedType = 0;
                        }
                    }
                }
                // The paging flags and page are reset before loadData, so the newly chosen
                // category loads from page 1.
                tgt.isLoading = Boolean.FALSE;
                tgt.isOver = Boolean.FALSE;
                tgt.isScroll = Boolean.FALSE;
                tgt.page = 1;
                tgt.loadData();
                break;
            }
            case 2: {
                e2.n0 player = (e2.n0) target;
                f2.f_2 analytics = player.Q;
                ((e2.e_2) player.u[value].e).getTrackType();
                analytics.W(analytics.V(), 1033, new f2.b_2(0));
                break;
            }
            case 3: {
                g2.k component = ((g2.j) target).b;
                String constant = y1.y_2.a;
                b5.b_2 handler = ((e2.d0_2) component).u.Y;
                e2.w_2 item = new e2.w_2(value, 2);
                Looper handlerLooper = Looper.myLooper();
                y1.w_2 targetLooper = (y1.w_2) handler.c;
                Looper targetP = targetLooper.a.getLooper();
                Boolean target1 = true;
                // The boolean passed to y1.c_2.g is true only when run executes on the looper
                // reached through handler.c. handler.a is raised before the event is built and
                // passed to n, and then q receives value.
                if (handlerLooper != targetP)
                    target1 = false;
                y1.c_2.g(target1);
                handler.a++;
                int eventCode = 25;
                k2.n_2 event = new k2.n_2(eventCode, handler, item);
                handler.n(event);
                Integer pending = (Integer) handler.e;
                handler.q(value);
                break;
            }
            case 4:
                ResourcesCompat.FontCallback observer = (ResourcesCompat.FontCallback) target;
                // value is passed unchanged as the failure reason.
                observer.onFontRetrievalFailed(value);
                break;
            case 5:
                SideSheetBehavior tgt = (SideSheetBehavior) target;
                View sideSheet = (View) tgt.p.get();
                // The view comes from tgt.p.get(); when that is null nothing happens.
                if (sideSheet != null) {
                    Boolean partial = false;
                    tgt.t(sideSheet, partial, value);
                }
                break;
            default:
                w1.a_2 listener =
                        (w1.a_2) target;
                // value is handed unchanged to onAudioFocusChange as the focus change code.
                listener.b.onAudioFocusChange(value);
                break;
        }
    }
}
