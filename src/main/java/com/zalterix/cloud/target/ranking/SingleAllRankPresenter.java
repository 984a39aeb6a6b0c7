/*
 * Fetches a short all-targets single ranking for the current user and shows it through a
 * UserSingleRankCallback view. loadSingleAllRank builds the request and sends it with a
 * JsonRequesterImpl. The anonymous ApiCallback then either parses the whole reply into one
 * UserSingleAllRankBean for showUserSingleRank or sends failure text to showUserSingleMessage.
 * Unlike the list presenters, nothing is reported from onFinish.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.UserSingleAllRankBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.UserSingleRankCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @ClassName SingleAllRankPresenter
 */
public class SingleAllRankPresenter
{
    private Activity activity;
    private UserSingleRankCallback view;
    private JsonRequester apiClient;

    public SingleAllRankPresenter( Activity activity, UserSingleRankCallback view )
    {
        this.activity = activity;
        this.view = view;
        this.apiClient = new JsonRequesterImpl();
    }

    /**
     * Always asks for page 1 with a page size of 3, so only the first three ranked entries are
     * requested; callers choose only the area and the sort. An areauid of 0 or below leaves the
     * area filter out. Results reach the view through callbacks, not through a return value.
     */
    public void loadSingleAllRank( long areauid, int sort )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserSingleAllTgRankingList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", UserStore.getCurrentUser().getUseruid() );
        data.put( "pageindex", 1 );
        data.put( "pagesize", 3 );
        data.put( "sort", sort );
        if ( areauid > 0 )
            data.put( "areauid", areauid );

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
                view.showUserSingleMessage( errorMessage, 5 );
            }

            // Left empty, so the view gets no call when the request ends. The caller learns the
            // outcome only from showUserSingleRank or showUserSingleMessage.
            @Override
            public void onFinish()
            {

            }

            // Every failure path ends in showUserSingleMessage: a blank body, a reply that
            // CommonUtils.handleResponse rejects, or a null bean from parsing.
            public void handleSuccess( String response )
            {
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserSingleMessage( "获取数据失败，请重试", 5 );
                }
                else
                {
                    JSONObject responseObj = JSONObject.parseObject( response );
                    if ( CommonUtils.handleResponse( responseObj, activity ) )
                    {
                        // Parses the raw response string rather than a nested key, so the bean's
                        // fields map to the reply's top-level keys.
                        UserSingleAllRankBean rankBean = JsonUtils.parseObject( response, UserSingleAllRankBean.class );
                        if ( rankBean != null )
                        {
                            view.showUserSingleRank( rankBean );
                        }
                        else
                        {
                            view.showUserSingleMessage( "获取数据失败，请重试", 5 );
                        }
                    }
                    else
                    {
                        view.showUserSingleMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                    }
                }
            }
        } );
    }
}
