/*
 * Loads target detail for a given user in three variants, each calling a different API method, and
 * shows the result through the activity that built the presenter. loadMuliTgDetail,
 * loadExamTgDetail and loadRqdTgDetail each build a request from the current user's common request
 * data plus the requested useruid and send it with the shared JsonRequesterImpl. Each then parses
 * the whole reply into a UserMuliTgDetailBean for showUserDetail. All three report through the
 * same view callbacks, so when more than one is in flight, the view gets showUserDetail or
 * showUserDetailMessage calls with nothing to tell the variants apart.
 */
package com.zalterix.cloud.target.ranking;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.ClerkTargetDetailActivtiy;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.UserMuliTgDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.UserMultiTgDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @ClassName UserTargetDetailPresenter
 */
public class UserTargetDetailPresenter
{
    /**
     * Same object as activity: the constructor assigns one ClerkTargetDetailActivtiy to both
     * fields, which compiles only because that class is a UserMultiTgDetailCallback.
     */
    private UserMultiTgDetailCallback view;
    private ClerkTargetDetailActivtiy activity;
    /**
     * Shared by all three load methods.
     */
    private JsonRequester apiClient;

    /**
     * Binds the presenter to one activity that serves both as the context given to
     * CommonUtils.handleResponse and as the view.
     */
    public UserTargetDetailPresenter( ClerkTargetDetailActivtiy activity )
    {
        this.activity = activity;
        this.view = activity;
        this.apiClient = new JsonRequesterImpl();
    }

    /**
     * useruid is the user whose detail is shown and comes from the argument, while the encode and
     * token still come from the logged-in user. The current user's own useruid is not sent.
     * Results arrive through the view callbacks, not as a return value.
     */
    public void loadMuliTgDetail( long useruid )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserMuliTgDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", useruid );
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
                LogUtil.info( "getUserMuliTgDetail--->" + errorMessage );
                view.showUserDetailMessage( errorMessage, 5 );
            }

            @Override
            public void onFinish()
            {

            }

            // A blank body returns early with the fixed retry text, and a rejected reply shows
            // CommonUtils.getErrorMessage. Otherwise, the full reply string is parsed into the
            // detail bean, and a null bean falls back to the retry text.
            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserMuliTgDetail--->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    return;
                }
                JSONObject responseObj = JSONObject.parseObject( response );
                // The activity is the context that CommonUtils.handleResponse receives.
                if ( CommonUtils.handleResponse( responseObj, activity ) )
                {
                    UserMuliTgDetailBean detailBean = JsonUtils.parseObject( response, UserMuliTgDetailBean.class );
                    if ( detailBean != null )
                    {
                        view.showUserDetail( detailBean );
                    }
                    else
                    {
                        view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    }
                }
                else
                {
                    view.showUserDetailMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                }
            }
        } );
    }

    /**
     * Same flow as loadMuliTgDetail, but against the getUserExamTgDetail method. The reply is read
     * through the same UserMuliTgDetailBean mapping and reaches the same view callbacks.
     */
    public void loadExamTgDetail( long useruid )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserExamTgDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", useruid );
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
                LogUtil.info( "getUserExamTgDetail--->" + errorMessage );
                view.showUserDetailMessage( errorMessage, 5 );
            }

            @Override
            public void onFinish()
            {

            }

            // Handled like the multi-target variant; only the log prefix differs.
            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserExamTgDetail--->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    return;
                }
                JSONObject responseObj = JSONObject.parseObject( response );
                if ( CommonUtils.handleResponse( responseObj, activity ) )
                {
                    UserMuliTgDetailBean detailBean = JsonUtils.parseObject( response, UserMuliTgDetailBean.class );
                    if ( detailBean != null )
                    {
                        view.showUserDetail( detailBean );
                    }
                    else
                    {
                        view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    }
                }
                else
                {
                    view.showUserDetailMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                }
            }
        } );
    }

    /**
     * Same flow against the getUserRqdTgDetail method, again parsed into UserMuliTgDetailBean and
     * shown through the same view callbacks.
     */
    public void loadRqdTgDetail( long useruid )
    {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getUserRqdTgDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken() );
        data.put( "useruid", useruid );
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
                LogUtil.info( "getUserExamTgDetail--->" + errorMessage );
                view.showUserDetailMessage( errorMessage, 5 );
            }

            @Override
            public void onFinish()
            {

            }

            public void handleSuccess( String response )
            {
                LogUtil.info( "getUserExamTgDetail--->" + response );
                if ( StringUtils2.isBlank( response ) )
                {
                    view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    return;
                }
                JSONObject responseObj = JSONObject.parseObject( response );
                if ( CommonUtils.handleResponse( responseObj, activity ) )
                {
                    // Parsed with the same bean class as the other two variants, so a field added
                    // to UserMuliTgDetailBean is read from all three replies.
                    UserMuliTgDetailBean detailBean = JsonUtils.parseObject( response, UserMuliTgDetailBean.class );
                    if ( detailBean != null )
                    {
                        view.showUserDetail( detailBean );
                    }
                    else
                    {
                        view.showUserDetailMessage( "获取数据失败，请重试", 5 );
                    }
                }
                else
                {
                    view.showUserDetailMessage( CommonUtils.getErrorMessage( responseObj ), 5 );
                }
            }
        } );
    }


}
