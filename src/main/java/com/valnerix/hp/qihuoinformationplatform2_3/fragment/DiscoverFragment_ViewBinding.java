/*
 * Connects a DiscoverFragment to its inflated layout through ButterKnife: the constructor looks up
 * seven tappable containers and fifteen display views by id, stores them in the fragment's fields,
 * and routes every tap on the containers to the fragment's single onViewClicked method. unbind
 * reverses this, clearing the fragment's fields and detaching the click listeners, and can succeed
 * only once per binding. The constructor must have run before the fragment reads any bound field,
 * and after unbind those fields are null again.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set by the constructor and cleared by unbind, whose null check on it makes
   * a second unbind throw.
   */
  private DiscoverFragment target;

  /**
   * This and the next six fields keep the tappable views themselves, used only so unbind can
   * remove their click listeners after the fragment's fields are already nulled.
   */
  private View discoverBlogsView;

  private View discoverSpecialColumnView;

  private View discoverVideoView;

  private View discoverFlashView;

  private View discoverNewView;

  private View discoverMasterAdvancedView;

  private View discoverAllView;

  /**
   * Runs on the main thread, where views may be touched. Each findRequiredView or
   * findRequiredViewAsType call throws if source has no view with that id, and the cast throws if
   * the view is of another class; the quoted text names the field, and method, in that error
   * message.
   */
  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;

    // Tappable views are looked up first as plain View so the same reference can take both the
    // typed field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.discover_blogs, "field 'discoverBlogs' and method 'onViewClicked'");
    target.discoverBlogs = Utils.castView(view, R.id.discover_blogs, "field 'discoverBlogs'", LinearLayout.class);
    discoverBlogsView = view;
    // Every listener forwards to the same onViewClicked with the tapped view, so the view passed
    // in is what tells the seven containers apart; DebouncingOnClickListener filters rapid repeat
    // taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured here, so the listener keeps the
        // fragment reachable from the view until unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_specialColumn, "field 'discoverSpecialColumn' and method 'onViewClicked'");
    target.discoverSpecialColumn = Utils.castView(view, R.id.discover_specialColumn, "field 'discoverSpecialColumn'", LinearLayout.class);
    discoverSpecialColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video, "field 'discoverVideo' and method 'onViewClicked'");
    target.discoverVideo = Utils.castView(view, R.id.discover_video, "field 'discoverVideo'", LinearLayout.class);
    discoverVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_flash, "field 'discoverFlash' and method 'onViewClicked'");
    target.discoverFlash = Utils.castView(view, R.id.discover_flash, "field 'discoverFlash'", LinearLayout.class);
    discoverFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // discoverNew and discoverMasterAdvanced are cast to RelativeLayout and the other five
    // tappable views to LinearLayout; a layout whose view class differs makes castView throw.
    view = Utils.findRequiredView(source, R.id.discover_new, "field 'discoverNew' and method 'onViewClicked'");
    target.discoverNew = Utils.castView(view, R.id.discover_new, "field 'discoverNew'", RelativeLayout.class);
    discoverNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_masterAdvanced, "field 'discoverMasterAdvanced' and method 'onViewClicked'");
    target.discoverMasterAdvanced = Utils.castView(view, R.id.discover_masterAdvanced, "field 'discoverMasterAdvanced'", RelativeLayout.class);
    discoverMasterAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_all, "field 'discoverAll' and method 'onViewClicked'");
    target.discoverAll = Utils.castView(view, R.id.discover_all, "field 'discoverAll'", LinearLayout.class);
    discoverAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fifteen views are only displayed, not tapped, so they go straight into their
    // typed fields with no listener or saved View reference: ten TextView title and time pairs,
    // then five ConstraintLayout containers.
    target.discoverFuturesRollingTitle = Utils.findRequiredViewAsType(source, R.id.discover_futuresRolling_title, "field 'discoverFuturesRollingTitle'", TextView.class);
    target.discoverFuturesRollingTime = Utils.findRequiredViewAsType(source, R.id.discover_futuresRolling_time, "field 'discoverFuturesRollingTime'", TextView.class);
    target.discoverDiscoverFuturesCommentsTitle = Utils.findRequiredViewAsType(source, R.id.discover_discover_futuresComments_title, "field 'discoverDiscoverFuturesCommentsTitle'", TextView.class);
    target.discoverDiscoverFuturesCommentsTime = Utils.findRequiredViewAsType(source, R.id.discover_discover_futuresComments_time, "field 'discoverDiscoverFuturesCommentsTime'", TextView.class);
    target.discoverDiscoverAgenciesReportTitle = Utils.findRequiredViewAsType(source, R.id.discover_discover_agenciesReport_title, "field 'discoverDiscoverAgenciesReportTitle'", TextView.class);
    target.discoverDiscoverAgenciesReportTime = Utils.findRequiredViewAsType(source, R.id.discover_discover_agenciesReport_time, "field 'discoverDiscoverAgenciesReportTime'", TextView.class);
    target.discoverDiscoverMetalInformationTitle = Utils.findRequiredViewAsType(source, R.id.discover_discover_metalInformation_title, "field 'discoverDiscoverMetalInformationTitle'", TextView.class);
    target.discoverDiscoverMetalInformationTime = Utils.findRequiredViewAsType(source, R.id.discover_discover_metalInformation_time, "field 'discoverDiscoverMetalInformationTime'", TextView.class);
    target.discoverDiscoverEnergyTitle = Utils.findRequiredViewAsType(source, R.id.discover_discover_energy_title, "field 'discoverDiscoverEnergyTitle'", TextView.class);
    target.discoverDiscoverEnergyTime = Utils.findRequiredViewAsType(source, R.id.discover_discover_energy_time, "field 'discoverDiscoverEnergyTime'", TextView.class);
    target.discoverFuturesRolling = Utils.findRequiredViewAsType(source, R.id.discover_futuresRolling, "field 'discoverFuturesRolling'", ConstraintLayout.class);
    target.discoverFuturesComments = Utils.findRequiredViewAsType(source, R.id.discover_futuresComments, "field 'discoverFuturesComments'", ConstraintLayout.class);
    target.discoverAgenciesReport = Utils.findRequiredViewAsType(source, R.id.discover_agenciesReport, "field 'discoverAgenciesReport'", ConstraintLayout.class);
    target.discoverMetalInformation = Utils.findRequiredViewAsType(source, R.id.discover_metalInformation, "field 'discoverMetalInformation'", ConstraintLayout.class);
    target.discoverEnergy = Utils.findRequiredViewAsType(source, R.id.discover_energy, "field 'discoverEnergy'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a repeated call
    // fails at once with IllegalStateException.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-two fields drops the fragment's references to the old view tree; fragment
    // code reading them after this sees null.
    target.discoverBlogs = null;
    target.discoverSpecialColumn = null;
    target.discoverVideo = null;
    target.discoverFlash = null;
    target.discoverNew = null;
    target.discoverMasterAdvanced = null;
    target.discoverAll = null;
    target.discoverFuturesRollingTitle = null;
    target.discoverFuturesRollingTime = null;
    target.discoverDiscoverFuturesCommentsTitle = null;
    target.discoverDiscoverFuturesCommentsTime = null;
    target.discoverDiscoverAgenciesReportTitle = null;
    target.discoverDiscoverAgenciesReportTime = null;
    target.discoverDiscoverMetalInformationTitle = null;
    target.discoverDiscoverMetalInformationTime = null;
    target.discoverDiscoverEnergyTitle = null;
    target.discoverDiscoverEnergyTime = null;
    target.discoverFuturesRolling = null;
    target.discoverFuturesComments = null;
    target.discoverAgenciesReport = null;
    target.discoverMetalInformation = null;
    target.discoverEnergy = null;

    // Removing each listener breaks the link from view to fragment that the captured target
    // created; the stored views are then released too.
    discoverBlogsView.setOnClickListener(null);
    discoverBlogsView = null;
    discoverSpecialColumnView.setOnClickListener(null);
    discoverSpecialColumnView = null;
    discoverVideoView.setOnClickListener(null);
    discoverVideoView = null;
    discoverFlashView.setOnClickListener(null);
    discoverFlashView = null;
    discoverNewView.setOnClickListener(null);
    discoverNewView = null;
    discoverMasterAdvancedView.setOnClickListener(null);
    discoverMasterAdvancedView = null;
    discoverAllView.setOnClickListener(null);
    discoverAllView = null;
  }
}
