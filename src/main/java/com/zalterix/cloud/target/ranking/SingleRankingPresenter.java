/*
 * Loads one page of a single-target ranking list, chosen by type, and passes it to a
 * UserMultiTgRankingListCallback view. loadSingleRankingList builds the request on the current
 * user's common request data and sends it with a JsonRequesterImpl. The anonymous ApiCallback
 * parses the "items" array into UserMuliTgRankingBean objects for showUserListItems. The requested
 * type and page index are echoed back with each result, and onFinish reports the page index, so
 * the view can match replies to what it asked for.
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
import com.zalterix.cloud.target.callback.UserMultiTgRankingListCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @ClassName SingleRankingPresenter
 */
public class SingleRankingPresenter
{
    private Activity activity;
    private UserMultiTgRankingListCallback view;
    private JsonRequester apiClient;

    public SingleRankingPresenter( Activity activity, UserMultiTgRankingListCallback view )
    {
        this.activity = activity;
        this.view = view;
        this.apiClient = new JsonRequesterImpl();
    }

    /**
     * type, pageindex, pagesize and sort are always sent. areauid is sent only when above 0, and
     * keyword only when not blank, under the key querystr rather than keyword. For example,
     * loadSingleRankingList(0, 2, 1, 10, kw, s) sends no areauid key at all.
     */
    public void loadSingleRankingList( long areauid, int type, int pageIndex, int pageSize, String keyword, int sort )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserSingleTgRankingList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", UserStore.getCurrentUser().getUseruid() );
        if ( areauid > 0 )
            data.put( "areauid", areauid );
        data.put( "type", type );
        data.put( "pageindex", pageIndex );
        data.put( "pagesize", pageSize );
        data.put( "sort", sort );
        if ( !StringUtils2.isBlank( keyword ) )
            data.put( "querystr", keyword );

        apiClient.sendRequest( RequestData.getInstance().getRequestBody( data.toString() ), new ApiCallback()
        {
            @Override
            public void onSuccess( Object response )
            {
                handleSuccess( ( String ) response );
            }

            @Override
            public void onError( int statusCode, String errorMessage )
            {
                LogUtil.info( "getUserSingleTgRankingList--->" + errorMessage );
                view.showUserListMessage( errorMessage, 5 );
            }

            // Tells the view which page the finished request was for; the type is not passed here.
            @Override
            public void onFinish()
            {
                view.onUserListStatus( pageIndex );
            }

            // Returns early on a blank body. Otherwise, a rejection by CommonUtils.handleResponse
            // shows its error text, and a null parsed list shows the fixed retry text.
            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserSingleTgRankingList-->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserListMessage( "获取数据失败，请重试", 5 );
                    return;
                }
                JSONObject responseObj = JSONObject.parseObject( response );
                if ( CommonUtils.handleResponse( responseObj, activity ) )
                {
                    // Defaults used when the reply lacks areauid or areaname: 0 and an empty
                    // string.
                    long areaUid = 0;
                    String areaName = "";
                    if ( responseObj.containsKey( "areauid" ) )
                        areaUid = responseObj.getLong( "areauid" );
                    if ( responseObj.containsKey( "areaname" ) )
                        areaName = responseObj.getString( "areaname" );
                    List<UserMuliTgRankingBean> rankingBeanList =
                            JsonUtils.parseList( responseObj.getString( "items" ), UserMuliTgRankingBean.class );
                    // type and pageIndex come from the enclosing call's arguments, captured by the
                    // anonymous class, not from the reply.
                    if ( rankingBeanList != null )
                        view.showUserListItems( rankingBeanList, areaUid, areaName, type, pageIndex );
                    else
                        view.showUserListMessage( "获取数据失败，请重试", 5 );
                }
                else
                {
                    view.showUserListMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                }
            }
        } );
    }
}
