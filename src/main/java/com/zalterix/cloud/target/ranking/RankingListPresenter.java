/*
 * Requests one page of the multi-target ranking list from the server and hands the result to a
 * UserMultiTgRankingCallback view. loadRankingList builds a JSON request on top of the current
 * user's common request data and sends it through a JsonRequesterImpl. The anonymous ApiCallback
 * routes the reply: a parsed list goes to showUserRankingList, and any failure text goes to
 * showUserRankingMessage. The page index travels with each result, so the view can tell which page
 * a reply belongs to.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.UserMultiTgRankingCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @ClassName RankingListPresenter
 * @Description 排名榜列表
 */
public class RankingListPresenter
{
    /**
     * Handed to CommonUtils.handleResponse with each reply.
     */
    private Activity activity;
    private UserMultiTgRankingCallback view;
    private JsonRequester apiClient;

    public RankingListPresenter( Activity activity, UserMultiTgRankingCallback view )
    {
        this.activity = activity;
        this.view = view;
        this.apiClient = new JsonRequesterImpl();
    }

    /**
     * Results reach the view through callbacks, not through a return value. areauid and querystr
     * are optional filters: an areauid of 0 or below, or a blank querystr, leaves that key out of
     * the request. For example, loadRankingList(0, 1, 20, "", sort) sends only useruid, pageindex,
     * pagesize and sort besides the common fields.
     */
    public void loadRankingList( long areauid, int pageIndex, int pageSize, String querystr, int sort )
    {
        // Reads the current user three times, so UserStore.getCurrentUser() must return a user
        // whenever this is called.
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserMuliTgRankingList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", UserStore.getCurrentUser().getUseruid() );
        if ( areauid > 0 )
            data.put( "areauid", areauid );
        data.put( "pageindex", pageIndex );
        data.put( "pagesize", pageSize );
        data.put( "sort", sort );
        if ( !StringUtils2.isBlank( querystr ) )
            data.put( "querystr", querystr );

        apiClient.sendRequest( RequestData.getInstance().getRequestBody( data.toString() ), new ApiCallback()
        {
            // Assumes the requester delivers the body as a String; handleSuccess does all the
            // parsing.
            @Override
            public void onSuccess( Object response )
            {
                handleSuccess( ( String ) response );
            }

            @Override
            public void onError( int statusCode, String errorMessage )
            {
                LogUtil.info( "getUserMuliTgRankingList--->" + errorMessage );
                view.showUserRankingMessage( errorMessage, 5 );
            }

            // Tells the view which page the finished request was for.
            @Override
            public void onFinish()
            {
                view.onUserRankingStatus( pageIndex );
            }

            // A blank body, a reply rejected by CommonUtils.handleResponse and a null list from
            // parsing all end in showUserRankingMessage. Only a non-null list, which may be empty,
            // reaches showUserRankingList.
            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserMuliTgRankingList--->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserRankingMessage( "获取数据失败，请重试", 5 );
                }
                else
                {
                    JSONObject responseObj = JSONObject.parseObject( response );
                    if ( CommonUtils.handleResponse( responseObj, activity ) )
                    {
                        // areauid and areaname are optional in the reply; when either is absent,
                        // the view gets 0 or an empty name.
                        long areaUid = 0;
                        String areaName = "";
                        if ( responseObj.containsKey( "areauid" ) )
                            areaUid = responseObj.getLong( "areauid" );
                        if ( responseObj.containsKey( "areaname" ) )
                            areaName = responseObj.getString( "areaname" );
                        // Only the "items" field is parsed into beans; other top-level fields
                        // besides areauid and areaname are ignored.
                        List<UserMuliTgRankingBean> rankingBeanList =
                                JsonUtils.parseList( responseObj.getString( "items" ), UserMuliTgRankingBean.class );
                        if ( rankingBeanList != null )
                            view.showUserRankingList( rankingBeanList, areaUid, areaName, pageIndex );
                        else
                            view.showUserRankingMessage( "获取数据失败，请重试", 5 );
                    }
                    else
                    {
                        view.showUserRankingMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                    }
                }
            }
        } );
    }
}
