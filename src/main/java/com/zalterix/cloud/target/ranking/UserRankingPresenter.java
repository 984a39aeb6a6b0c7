/*
 * Fetches the current user's own ranking entry and passes it to a UserMultiTgItemCallback view.
 * loadRanking takes the API method name from the caller, so one presenter can serve several
 * endpoints whose replies share one shape. The anonymous ApiCallback either parses the whole reply
 * into one UserMuliTgRankingBean for showUserRankingItem or sends failure text to
 * showUserItemMessage. Nothing is reported when a request ends.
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
import com.zalterix.cloud.target.callback.UserMultiTgItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @ClassName UserRankingPresenter
 * @Description 个人排名情况
 */
public class UserRankingPresenter
{
    private Activity activity;
    private UserMultiTgItemCallback view;
    private JsonRequester apiClient;

    public UserRankingPresenter( Activity activity, UserMultiTgItemCallback view )
    {
        this.activity = activity;
        this.view = view;
        this.apiClient = new JsonRequesterImpl();
    }

    /**
     * method becomes the API method name in the common request data. areauid and type are
     * optional, and each is added only when above 0, so loadRanking(0, 0, m) sends just useruid
     * besides the common fields. Results arrive later through the view, never as a return value.
     */
    public void loadRanking( long areauid, int type, String method )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                method, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", UserStore.getCurrentUser().getUseruid() );
        if ( areauid > 0 )
            data.put( "areauid", areauid );
        if ( type > 0 )
            data.put( "type", type );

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
                LogUtil.info( "getUserMuliTgRanking--->" + errorMessage );
                view.showUserItemMessage( errorMessage, 5 );
            }

            // Left empty, so the view gets no call when the request ends.
            @Override
            public void onFinish()
            {

            }

            // Three outcomes reach showUserItemMessage: a blank body, text from
            // CommonUtils.getErrorMessage when handleResponse rejects the reply, and the fixed
            // retry text when parsing yields null.
            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserMuliTgRanking--->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserItemMessage( "获取数据失败，请重试", 5 );
                    return;
                }
                JSONObject responseObj = JSONObject.parseObject( response );
                if ( CommonUtils.handleResponse( responseObj, activity ) )
                {
                    // Parses the full reply string, so the bean maps the reply's top-level keys
                    // rather than a nested list.
                    UserMuliTgRankingBean rankingBean = JsonUtils.parseObject( response, UserMuliTgRankingBean.class );
                    if ( rankingBean != null )
                    {
                        view.showUserRankingItem( rankingBean );
                    }
                    else
                    {
                        view.showUserItemMessage( "获取数据失败，请重试" , 5 );
                    }
                }
                else
                {
                    view.showUserItemMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                }
            }
        } );
    }
}
