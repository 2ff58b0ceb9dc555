/*
 * Shows the discover screen. After the layout is inflated and bound, it asynchronously requests
 * the newest item for five categories, writes each item's title and time into its row, and
 * attaches a click that opens the item in ContentActivity. The remaining tiles open fixed
 * activities or web pages through onViewClicked. The fragment keeps the host activity and the
 * ButterKnife Unbinder from onCreateView; onCreateView must run before onViewCreated so that the
 * bound views exist, and onDestroyView releases the bindings.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qhqihuo.hp.qihuoinformationplatform2_1.R;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.BlogsActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.ContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.FlashActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.FuturesInformationActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.SpecialColumnActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.VideoActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.activity.WebContentActivity;
import com.valnerix.hp.qihuoinformationplatform2_3.bean.DiscoverBean;
import com.valnerix.hp.qihuoinformationplatform2_3.network.RetrofitClient;
import com.valnerix.hp.qihuoinformationplatform2_3.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;


    @BindView(R.id.discover_specialColumn)
    LinearLayout discoverSpecialColumn;

    @BindView(R.id.discover_video)
    LinearLayout discoverVideo;
    /**
     * Captured in onCreateView and used by the click handlers, including listeners attached later
     * inside network callbacks, to build intents and start activities.
     */
    Activity activity;
    @BindView(R.id.discover_all)
    LinearLayout discoverAll;
    @BindView(R.id.discover_blogs)
    LinearLayout discoverBlogs;
    @BindView(R.id.discover_flash)
    LinearLayout discoverFlash;
    @BindView(R.id.discover_new)
    RelativeLayout discoverNew;
    @BindView(R.id.discover_masterAdvanced)
    RelativeLayout discoverMasterAdvanced;
    @BindView(R.id.discover_futuresRolling_title)
    TextView discoverFuturesRollingTitle;
    @BindView(R.id.discover_futuresRolling_time)
    TextView discoverFuturesRollingTime;
    @BindView(R.id.discover_discover_metalInformation_title)
    TextView discoverDiscoverMetalInformationTitle;
    @BindView(R.id.discover_discover_metalInformation_time)
    TextView discoverDiscoverMetalInformationTime;
    @BindView(R.id.discover_discover_energy_title)
    TextView discoverDiscoverEnergyTitle;
    @BindView(R.id.discover_discover_energy_time)
    TextView discoverDiscoverEnergyTime;
    @BindView(R.id.discover_discover_futuresComments_title)
    TextView discoverDiscoverFuturesCommentsTitle;
    @BindView(R.id.discover_discover_futuresComments_time)
    TextView discoverDiscoverFuturesCommentsTime;
    @BindView(R.id.discover_discover_agenciesReport_title)
    TextView discoverDiscoverAgenciesReportTitle;
    @BindView(R.id.discover_discover_agenciesReport_time)
    TextView discoverDiscoverAgenciesReportTime;
    @BindView(R.id.discover_futuresRolling)
    ConstraintLayout discoverFuturesRolling;
    @BindView(R.id.discover_futuresComments)
    ConstraintLayout discoverFuturesComments;
    @BindView(R.id.discover_agenciesReport)
    ConstraintLayout discoverAgenciesReport;
    @BindView(R.id.discover_metalInformation)
    ConstraintLayout discoverMetalInformation;
    @BindView(R.id.discover_energy)
    ConstraintLayout discoverEnergy;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        activity = getActivity();
        // Binding must happen here, because onViewCreated reads the bound TextViews and layouts to
        // build its arrays.
        unbinder = ButterKnife.bind(this, view);


        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The four arrays are parallel: the same index in each belongs to one row. For example,
        // index 0 pairs category qhgd with the futures-rolling title, time and layout. Reordering
        // one array without the others would put an item into the wrong row.
        String[] categories = {"qhgd", "npbb", "jgbg", "jszx", "nyhgzx"};
        TextView[] titles = {discoverFuturesRollingTitle, discoverDiscoverFuturesCommentsTitle, discoverDiscoverAgenciesReportTitle, discoverDiscoverMetalInformationTitle, discoverDiscoverEnergyTitle};
        TextView[] times = {discoverFuturesRollingTime, discoverDiscoverFuturesCommentsTime, discoverDiscoverAgenciesReportTime, discoverDiscoverMetalInformationTime, discoverDiscoverEnergyTime};
        ConstraintLayout[] layouts = {discoverFuturesRolling, discoverFuturesComments, discoverAgenciesReport, discoverMetalInformation, discoverEnergy};

        // Each call starts its own independent request, so the rows fill in whatever order the
        // responses arrive.
        for (int i = 0; i < categories.length; i++) {
            loadSection(categories[i], titles[i], times[i], layouts[i]);


        }


    }

    // Loads the newest article of one category; on failure the request is retried.
    private void loadSection(final String category, final TextView titleView, final TextView timeView, final ConstraintLayout layout) {
        // The call is enqueued, so this method returns at once and one of the two callbacks runs
        // later, when the request completes.
        RetrofitClient.getInstance().getApiService().getDiscoverList("App.Mixed_Jrj.Zx", category, 1).enqueue(new Callback<DiscoverBean>() {
            @Override
            public void onResponse(Call<DiscoverBean> call, Response<DiscoverBean> response) {
                DiscoverBean bean = response.body();
                // A row is filled only when the body parsed, its code is 200 and the list has at
                // least one element; only element 0 is used. In any other case the row keeps its
                // current text and gets no click listener.
                if (bean != null && bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                    titleView.setText(bean.getData().get(0).getTitle());
                    timeView.setText(bean.getData().get(0).getTime());
                    // Copied into a final local so the click listener can still use it after this
                    // callback has returned.
                    final String url = bean.getData().get(0).getUrl();
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonUtils.logInfo("单击了:" + titleView.getText());
                            // The item's url is appended as-is after the fixed new= prefix and
                            // passed to ContentActivity under the extra key url.
                            activity.startActivity(new Intent(activity, ContentActivity.class).putExtra("url", "http://news.example/index.php/Home/interface3/jrj_acticle?new=" + url));

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<DiscoverBean> call, Throwable t) {
                // The rows show a loading text while the identical request is sent again at once.
                // Nothing counts the attempts, so this repeats for as long as the requests keep
                // failing.
                CommonUtils.logInfo("发现首页面 请求数据失败 正在进行再次请求");
                titleView.setText("玩命加载中...");
                timeView.setText("玩命加载中...");

                loadSection(category, titleView, timeView, layout);
            }
        });
    }


    /**
     * One handler serves all seven tiles and dispatches on the clicked view's id. A new tile must
     * be added both to this annotation and to the switch, or its clicks will not arrive here or
     * will fall to default.
     */
    @OnClick({R.id.discover_all, R.id.discover_blogs, R.id.discover_flash, R.id.discover_specialColumn, R.id.discover_video, R.id.discover_new, R.id.discover_masterAdvanced})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.discover_all:
                // This case starts the activity through the stored host activity, while the other
                // cases use the fragment's own startActivity; either way the target screen opens.
                activity.startActivity(new Intent(activity, FuturesInformationActivity.class));

                break;

            case R.id.discover_blogs:
                startActivity(new Intent(activity, BlogsActivity.class));
                break;
            case R.id.discover_flash:
                startActivity(new Intent(activity, FlashActivity.class));

                break;
            case R.id.discover_specialColumn:
                startActivity(new Intent(activity, SpecialColumnActivity.class));
                break;
            case R.id.discover_video:
                startActivity(new Intent(activity, VideoActivity.class));
                break;


            // Both web tiles reuse WebContentActivity. Each passes the page address under url and
            // the screen heading under title.
            case R.id.discover_new:
                startActivity(new Intent(activity, WebContentActivity.class).putExtra("url",
                        "http://m.trademaster168.com/m/newpages/college-detail-1.html").
                        putExtra("title","新手入门"));

                break;
            case R.id.discover_masterAdvanced:

                startActivity(new Intent(activity, WebContentActivity.class).putExtra("url",
                        "http://m.trademaster168.com/m/newpages/college-detail-4.html").
                        putExtra("title","高手进阶"));
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, so those view fields must not be read after
        // this point.
        unbinder.unbind();
    }
}
