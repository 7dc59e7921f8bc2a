/*
 * Connects a HelpSelectActivity to its inflated layout. bind looks up each view by resource id,
 * stores it in the matching field of the target and, for clickable views, attaches a debounced
 * listener that forwards to one of the target's onClick methods. The help_select view goes to the
 * no-argument onClick. The thirty-two tv_ items and commit all go to onClick(View), which tells
 * them apart by id. unbind clears every field that bind set, so bind must run first, once the
 * layout holding these ids exists, and unbind only once the target no longer uses its views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Typed on T so the same binder serves HelpSelectActivity and any subclass of it. It writes the
 * target's package-private fields directly, which only works from inside the same package.
 */
public class HelpSelectActivity$$ViewBinder<T extends HelpSelectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through finder and source. The quoted description is used only in the error
     * raised when an id is absent or the wrong type, so a bad layout fails here at bind time
     * rather than later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each anonymous listener captures target, not view,
        // so reassigning view afterwards does not change where a click is delivered.
        View view;
        // help_select is both stored and wired, but its listener calls the parameterless onClick,
        // unlike every other wired view in this method.
        view = finder.findRequiredView(source, R.id.help_select, "field 'helpSelect' and method 'onClick'");
        // castView casts the found view to the field's declared type, here RelativeLayout, and
        // fails with the description if the layout holds an incompatible type.
        target.helpSelect = finder.castView(view, R.id.help_select, "field 'helpSelect'");
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // the main thread has run the listener's posted re-enable. A fast double tap therefore
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Closes the screen through the target's no-argument handler.
                target.onClick();
            }
        });
        // llContent is fetched only as a field, with no listener; the target walks its children
        // when a server reply arrives.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // helpTip is likewise stored without a listener; the target writes the selected item's
        // text into it.
        view = finder.findRequiredView(source, R.id.help_tip, "field 'helpTip'");
        target.helpTip = finder.castView(view, R.id.help_tip, "field 'helpTip'");
        // From tv_1 through tv_32 each item goes through the same three steps: required lookup,
        // cast to TextView, and a listener that passes the clicked view on.
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v rather than a fixed value lets a single handler serve all thirty-three
                // views wired this way, switching on v's id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
        target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
        target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
        target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
        target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onClick'");
        target.tv9 = finder.castView(view, R.id.tv_9, "field 'tv9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same pattern continues for the higher-numbered items. Each item's field name and id
        // differ only by the digits, so a renamed id must be changed in both the lookup and the
        // cast.
        view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onClick'");
        target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'onClick'");
        target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_12, "field 'tv12' and method 'onClick'");
        target.tv12 = finder.castView(view, R.id.tv_12, "field 'tv12'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_13, "field 'tv13' and method 'onClick'");
        target.tv13 = finder.castView(view, R.id.tv_13, "field 'tv13'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_14, "field 'tv14' and method 'onClick'");
        target.tv14 = finder.castView(view, R.id.tv_14, "field 'tv14'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'onClick'");
        target.tv15 = finder.castView(view, R.id.tv_15, "field 'tv15'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_16, "field 'tv16' and method 'onClick'");
        target.tv16 = finder.castView(view, R.id.tv_16, "field 'tv16'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Lookups run strictly in this order. If several ids are missing from the layout, only the
        // first one met, counting from help_select, is reported, because findRequiredView fails at
        // that point.
        view = finder.findRequiredView(source, R.id.tv_17, "field 'tv17' and method 'onClick'");
        target.tv17 = finder.castView(view, R.id.tv_17, "field 'tv17'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_18, "field 'tv18' and method 'onClick'");
        target.tv18 = finder.castView(view, R.id.tv_18, "field 'tv18'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_19, "field 'tv19' and method 'onClick'");
        target.tv19 = finder.castView(view, R.id.tv_19, "field 'tv19'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onClick'");
        target.tv20 = finder.castView(view, R.id.tv_20, "field 'tv20'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_21, "field 'tv21' and method 'onClick'");
        target.tv21 = finder.castView(view, R.id.tv_21, "field 'tv21'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_22, "field 'tv22' and method 'onClick'");
        target.tv22 = finder.castView(view, R.id.tv_22, "field 'tv22'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_23, "field 'tv23' and method 'onClick'");
        target.tv23 = finder.castView(view, R.id.tv_23, "field 'tv23'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_24, "field 'tv24' and method 'onClick'");
        target.tv24 = finder.castView(view, R.id.tv_24, "field 'tv24'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_25, "field 'tv25' and method 'onClick'");
        target.tv25 = finder.castView(view, R.id.tv_25, "field 'tv25'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_26, "field 'tv26' and method 'onClick'");
        target.tv26 = finder.castView(view, R.id.tv_26, "field 'tv26'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_27, "field 'tv27' and method 'onClick'");
        target.tv27 = finder.castView(view, R.id.tv_27, "field 'tv27'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_28, "field 'tv28' and method 'onClick'");
        target.tv28 = finder.castView(view, R.id.tv_28, "field 'tv28'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_29, "field 'tv29' and method 'onClick'");
        target.tv29 = finder.castView(view, R.id.tv_29, "field 'tv29'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'onClick'");
        target.tv30 = finder.castView(view, R.id.tv_30, "field 'tv30'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_31, "field 'tv31' and method 'onClick'");
        target.tv31 = finder.castView(view, R.id.tv_31, "field 'tv31'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_32, "field 'tv32' and method 'onClick'");
        target.tv32 = finder.castView(view, R.id.tv_32, "field 'tv32'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // commit is wired last and also routes to onClick(View). There its id selects the confirm
        // branch instead of a selection.
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Because commit shares the item handler, the target's pre-switch steps also run
                // for a commit click.
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the view references that bind stored in the target.
     */
    @Override
    public void unbind(T target) {
        // Nulls all thirty-six fields in the order bind set them. The listeners attached in bind
        // stay on the views, since only the target's fields are cleared here.
        target.helpSelect = null;
        target.llContent = null;
        target.helpTip = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv13 = null;
        target.tv14 = null;
        target.tv15 = null;
        target.tv16 = null;
        target.tv17 = null;
        target.tv18 = null;
        target.tv19 = null;
        target.tv20 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.tv24 = null;
        target.tv25 = null;
        target.tv26 = null;
        target.tv27 = null;
        target.tv28 = null;
        target.tv29 = null;
        target.tv30 = null;
        target.tv31 = null;
        target.tv32 = null;
        // After this line any target code that dereferences these fields sees null.
        target.commit = null;
    }
}
