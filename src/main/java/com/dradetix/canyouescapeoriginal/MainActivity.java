/*
 * Hosts the libGDX game inside an Android activity and supplies the platform services the game
 * calls back into. onCreate builds an anonymous MyGame subclass whose overrides do several jobs:
 * they store the current level and an ads flag in a SharedPreferences file named from the package,
 * show confirmation dialogs, open walkthrough videos, share and invite through the Facebook SDK,
 * and show AppLovin interstitials. The game's view fills a RelativeLayout, and an AdMob banner is
 * added to the same layout afterwards, pinned to the bottom. Callbacks that show dialogs or start
 * activities are posted with runOnUiThread, so they reach the UI thread whichever thread the game
 * calls from. The friend lookup for invites blocks, so it runs on a worker thread and hands its
 * result back to the UI thread.
 */
package com.dradetix.canyouescapeoriginal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pedmovil.ceporiginal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the libGDX AndroidApplication, which owns the game loop and the lifecycle forwarding
 * that onPause and onResume pass on through super.
 */
public class MainActivity extends AndroidApplication {

	
	/**
	 * Created and added to the layout by agregarAdmob at the end of onCreate.
	 */
	AdView adView;
	InterstitialAd interstitial;
	/**
	 * Set in onCreate to the package name followed by "Ubdev". Every preference read and write
	 * below uses this name, so it must be set before game.loadData runs.
	 */
	public String preferencesFileName;
	UIMessages uiMessages;
	FullscreenAdHelper fullscreenAdHelper;

	View gameView;
	RelativeLayout layout;
	/**
	 * Assigned in onCreate. The Runnables inside the game's own overrides reach the same object
	 * through this field.
	 */
	private MyGame game;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		// The toast appears on every resume, including the first one after onCreate, before
		// super.onResume resumes the libGDX application.
		Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();

		super.onResume();
	}
	 @Override
	    public void onCreate (Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Prepares the AppLovin SDK before any interstitial readiness check made by
	        // inicializarIntertitial or mostarInterestitial.
	        AppLovinSdk.initializeSdk(this);
	        uiMessages = new UIMessages(this);
	        fullscreenAdHelper = new FullscreenAdHelper(this,game) {
				
				@Override
				public void callVideo() {
					
					
				}
			};
	        // This must run before the game callbacks read preferences, because they all open the
	        // file by this name.
	        preferencesFileName = getPackageName() + "Ubdev";
	        layout = new RelativeLayout(this);
			layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	        cfg.useGL20 = true; // Use OpenGL ES 2
	        
	        inicializarIntertitial();
	        
	        // Overrides in this subclass read and write MyGame state such as levelIndex, hasADS,
	        // the LEVEL_ constants and scrMainMenu, and use the activity for preferences, dialogs
	        // and intents.
	        game = new MyGame (){


				@Override
				public void InicializarInterstitial() {
					Log.e("LogsAndroid","Mensaje de error");
					inicializarIntertitial();
					// The call goes to the superclass MostrarIntersstitial, not the override
					// below, so no AppLovin ad is shown from this path.
					super.MostrarIntersstitial();
				}

				@Override
				public void MostrarIntersstitial() {
					// Shows the AppLovin interstitial only when it is ready, then runs the base
					// class behaviour.
					mostarInterestitial();
					super.MostrarIntersstitial();					
				}


				@Override
				 public void loadCurrentLevel() {
				        // Uses the same key that saveCurrentLevel writes and falls back to LEVEL_1
				        // when nothing has been saved yet.
				        levelIndex = getSharedPreferences(preferencesFileName, 0).getInt("ActualLevel", LEVEL_1);                                      	
				 }
				
				@SuppressLint("NewApi")
				@Override
		         public void saveCurrentLevel() {
		             SharedPreferences.Editor editor = getSharedPreferences(preferencesFileName, 0).edit();
		             try {
		                 // The version code is stored next to the level. If the package lookup
		                 // fails, the exception is only printed and the level is still saved.
		                 editor.putInt("versionCode", getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
		             } catch (PackageManager.NameNotFoundException e) {
		                 e.printStackTrace();
		             }
		             editor.putInt("ActualLevel", levelIndex);

		             // apply, available from API level 9, writes asynchronously; older devices
		             // fall back to the synchronous commit.
		             if (9 <= Build.VERSION.SDK_INT) {
		                 editor.apply();
		             } else {
		                 editor.commit();
		             }
		         }

	        @Override
            public void gameResetAlert () {
			Runnable code = new Runnable() {
				public void run() {

					AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
					alert.setTitle("Game reset");
					alert.setMessage("Are you sure to reset the game?");
					alert.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

									// The level is reset to LEVEL_1 and saved before the main menu
									// is shown, so a later getLastLevel or loadCurrentLevel
									// returns the first level.
									levelIndex = LEVEL_1;
									saveCurrentLevel();

									game.setScreen (scrMainMenu);

								}
							});

					// Choosing No only dismisses the dialog; the level is left unchanged.
					alert.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

								}
							});

					alert.show();

				}
			};

			runOnUiThread(code);
				
			}
	        

				@Override
			public void endGame () {
			Runnable code = new Runnable() {
				public void run() {

					AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
					alert.setTitle("Exit game");
					alert.setMessage("Are you sure to quit the game?");

					alert.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

									// finish closes this activity, and with it the hosted game.
									finish();

								}
							});

					alert.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

								}
							});

					alert.show();

				}
			};

			runOnUiThread(code);

		}

		@Override
					public void inviteFriends() {
						
						
						 // Passing true lets the SDK show its login UI. The callback runs on
						 // session state changes, and nothing happens until the session reports
						 // itself opened.
						 Session.openActiveSession (MainActivity.this, true, new Session.StatusCallback() {

				                    // callback when session changes state
				                    @Override
				                    public void call (final Session session, SessionState state, Exception exception) {
				                        if (session.isOpened()) {
				                        	

				                            // Choosing Yes builds the invite with up to 50 random
				                            // friend ids in "to". The fetch runs on a new thread
				                            // because getFifthyFacebookRandomFriends blocks, and
				                            // the dialog is then posted back to the UI thread.
				                            DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener() {
				                                public void onClick (DialogInterface dialog, int which) {
				                                    new Thread(
				                                            new Runnable() {
				                                                @Override
				                                                public void run () {
				                                                    // build the message

				                                                    final Bundle params = new Bundle();
				                                                    params.putString("message",
				                                                            getResources().getString(R.string.social_invite_message));
				                                                    // get the friend list and add to params
				                                                    params.putString("to", getFifthyFacebookRandomFriends(session));
				                                                    // - call in UI thread
				                                                    runOnUiThread(new Runnable() {
				                                                        @Override
				                                                        public void run () {
				                                                            callFacebookRequestDialog(session, params);
				                                                        }
				                                                    });
				                                                }
				                                            }).start();
				                                }
				                            };

				                            // Choosing No opens the request dialog straight away
				                            // with only the message, without a preset recipient
				                            // list.
				                            DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener() {
				                                public void onClick (DialogInterface dialog, int which) {
				                                    Bundle params = new Bundle();
				                                    params.putString("message",
				                                            getResources().getString(R.string.social_invite_message));
				                                    callFacebookRequestDialog(session, params);
				                                }
				                            };

				                            uiMessages.showAlertDialog (
				                                    getString(R.string.facebook_invite_friends_dialog_title),
				                                    getString(R.string.facebook_invite_friends_dialog_message),
				                                    getString(R.string.yes), positiveButtonListener,
				                                    getString(R.string.no), negativeButtonListener, null, true);
				                        }
				                    }
				                });
					}

		@Override
		public void moreGames () {

		}

		@Override
		public void likeUs () {

		}

		@Override
		public void rateUs() {	
			
			// The market_product_details string is used as a format with the package name filled
			// in, and ACTION_VIEW hands the resulting URI to whichever app handles it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_product_details, getPackageName()))));
		}


		@Override
		public int getLastLevel() {
			// Reads the same "ActualLevel" key that saveCurrentLevel writes.
		return getSharedPreferences(preferencesFileName, 0).getInt("ActualLevel", LEVEL_1);
		}	

		@Override
		public void getFacebookRanking() {
			
		}
     
		@Override
		public void updateScoreLevel(int levelIndex) {
		
		}

		@Override
		public void playWalkthrough() {
			Runnable code = new Runnable() {
				public void run() {
					
					// The switch covers LEVEL_1 to LEVEL_10. Any other levelIndex leaves linkVideo
					// as it was initialised when the view intent is built.
					String linkVideo = "";
					
					
					// This calls the overridden MostrarIntersstitial, so an interstitial that is
					// ready is shown before the video intent is started.
					game.MostrarIntersstitial();
					
					switch(game.levelIndex)
					{
					case LEVEL_1:	linkVideo = "http://www.dailymotion.com/video/k3vCLClMWIr914aYKi4"; break;
					case LEVEL_2:	linkVideo= "http://www.dailymotion.com/video/k3YItbqUbKAincaYKi5";	break;
					case LEVEL_3:	linkVideo="http://www.dailymotion.com/video/k2eYS7mkxyjGhHaYKi6"; break;
					case LEVEL_4:	linkVideo="http://www.dailymotion.com/video/kjGD90HaePbkOwaYKi7";	break;
					case LEVEL_5:	linkVideo="http://www.dailymotion.com/video/k38L5IchyV1ydaaYKi8";	break;
					case LEVEL_6:	linkVideo="http://www.dailymotion.com/video/k5VCJlkuaMaPnJaYKi9";	break;
					case LEVEL_7:	linkVideo="http://www.dailymotion.com/video/ktTh3SUoa84Ns9aYKia";	break;
					case LEVEL_8:	linkVideo = "http://www.dailymotion.com/video/kjtnXk2dOJje9baYKib"; break;
					case LEVEL_9: linkVideo = "http://www.dailymotion.com/video/k1n3r17EVMbU02aYKic"; break;
					case LEVEL_10:linkVideo = "http://www.dailymotion.com/video/k37vJWVh05TqrdaYKid"; break;
					
					}
					
					// The video opens in whichever external app handles ACTION_VIEW for this URI,
					// and the game activity moves to the background.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkVideo)));
				}
			};	
			
			runOnUiThread(code);
			
			
		}
			@Override
		public void onHelpButtonClicked() {
		
			runOnUiThread (new Runnable() {
                @Override
                public void run(){
                	                                    
                }
			});
		}

		@Override
		public void onGoToNextLevel() {
			
			Runnable code = new Runnable() {
				public void run() {
						
				}
			};	
			
			runOnUiThread(code);
				
			
			
		}

		@Override
		public void onMainMenuShowed() {
			runOnUiThread (new Runnable() {
                @Override
                public void run() {
                	
                	
                }
			});
			
		}
		
		@Override
	     public void loadData () {
	         // get ads flag saved
	         SharedPreferences preferences = getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
	         // The current field value is the default, so hasADS keeps the game's initial setting
	         // until saveData has stored the key.
	         hasADS = preferences.getBoolean("hasADS",hasADS);
		}
			
		@SuppressLint("NewApi")
     @Override
      public void saveData () {
          SharedPreferences.Editor editor = getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE).edit();
          try {
              // As in saveCurrentLevel, a failed package lookup is only printed and the remaining
              // writes still happen.
              editor.putInt("versionCode", getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
          } catch (PackageManager.NameNotFoundException e) {
              e.printStackTrace();
          }
          // true is written whatever hasADS holds, so every loadData after a saveData sets the
          // field to true.
          editor.putBoolean("hasADS", true);

          if (9 <= Build.VERSION.SDK_INT) {
              editor.apply();
          } else {
              editor.commit();
          }
      }
		@Override
		public void billing(String sku) {

		}

      

		@Override  
		public void shareOnFacebook() {  

				Runnable code = new Runnable() {
					public void run(){
		  
		             Bundle parameters = new Bundle();
		             parameters.putString("name", getString(R.string.app_name));
					 parameters.putString("caption", "Wow! I reached level " + game.levelIndex + "!, try this awesome game!");
		             // The link comes from the market_product_details_url format with the package
		             // name filled in.
		             parameters.putString("link", getString(R.string.market_product_details_url, getPackageName()));
		   
		             // buildShareFeedDialog opens or reuses the Facebook session and shows the
		             // feed dialog only once the session is open.
		             buildShareFeedDialog(parameters, MainActivity.this);
		            
				}	
				};
				
				runOnUiThread(code);
		 
		}

		@Override
		public void loadMoreLevelsGameBanner(Stage stage) {
		     
		}
		 
		};
		        
	        initialize(game, cfg);
	        
	        // initializeForView returns the game's rendering View without making it the content
	        // view, so it can be placed inside the RelativeLayout with the banner.
	        gameView = initializeForView (game,true);
			
	        // Runs after preferencesFileName is set, so the stored hasADS flag is restored before
	        // the layout is shown.
	        game.loadData();
			
	        RelativeLayout.LayoutParams layoutParamsGame;
		    layoutParamsGame = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    // The game fills the whole parent. The banner added later sits on top of the game's
		    // bottom edge instead of shrinking it, because RelativeLayout draws later children
		    // above earlier ones.
		    layoutParamsGame.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		    layout.addView(gameView, layoutParamsGame);
		    // The layout becomes the content view before agregarAdmob runs. The banner is added to
		    // the same layout object afterwards and appears in the already shown hierarchy.
		    setContentView(layout);
		    agregarAdmob();
	
	 }


		 /**
		  * Shows the Facebook requests dialog for the given session and params, with "message" and
		  * an optional "to". The completion listener ignores both the returned values and any
		  * error.
		  */
		 private void callFacebookRequestDialog(Session session, Bundle params) {
     	
     			 WebDialog.RequestsDialogBuilder requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(this, session, params); 
     			  requestsDialogBuilder.setOnCompleteListener(new WebDialog.OnCompleteListener() {
     				
     				@Override
     				public void onComplete(Bundle values, FacebookException error) {
     					
     					
     					
     				}
     			});
     			  // Building and showing the dialog must happen on the UI thread; both callers
     			  // reach this method from there.
     			  requestsDialogBuilder.build().show();
         }

     	 /**
     	  * Runs a blocking friends request with executeAndWait, so it must be called off the UI
     	  * thread, as the invite listener does. The result is the ids joined by commas, for example
     	  * "12,34"; if the request fails, the callback returns early and the result is "".
     	  */
     	 private String getFifthyFacebookRandomFriends(Session session) {
   	  // add the active friends list
    	  
     	 final ArrayList<String> friendArrayListIds = new ArrayList<String>();
    	  // The callback fills friendArrayListIds before executeAndWait returns, so the list is
    	  // complete when it is joined.
    	  Request.newMyFriendsRequest(session, new Request.GraphUserListCallback() {
    	      @Override
    	      public void onCompleted(List<GraphUser> users, Response response) {
    	          // no friend list when the request failed
    	          if (users == null) {
    	              return;
    	          }
    	         
    	          // shuffle the list
    	          Collections.shuffle(users);
    	          
    	          int usersCount;
    	          // The list is capped at 50 after shuffling. With 120 friends, the first 50 of
    	          // the shuffled list are taken; with 30 friends, all 30 are taken in random
    	          // order.
    	          if (users.size() > 50) {
    	              usersCount = 50;  
    	          } else {
    	              usersCount = users.size();
    	          }

    	          for (int x=0; x < usersCount; x++) {
    	              friendArrayListIds.add(users.get(x).getId());
    	              
    	          }
    	        
    	      } }).executeAndWait();
    	  // An empty list joins to a string with no ids.
    	  return TextUtils.join(",", friendArrayListIds);
     	 }
     	 
     	@Override
     	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
     		super.onActivityResult (requestCode, resultCode, data);
     		
     		// Activity results are passed to the active Facebook session, so login started by
     		// openActiveSession can finish. When no session exists, only the superclass handles
     		// the result.
     		if (Session.getActiveSession () != null)
     			Session.getActiveSession ().onActivityResult (MainActivity.this, requestCode, resultCode, data);
     	}

    	/**
    	 * The activity is passed in explicitly so the session and the dialog are tied to it. Login
    	 * UI is allowed, as in inviteFriends.
    	 */
    	public void buildShareFeedDialog(final Bundle parameters, final MainActivity activity) {
			Session.openActiveSession(activity, true, new Session.StatusCallback() {

				// callback when session changes state
				@Override
				public void call(final Session session, SessionState state,
						Exception exception) {
					// The feed dialog is shown only when the session is open; other states such as
					// opening or closed leave the callback without effect.
					if (session.isOpened()) {

						
						new WebDialog.FeedDialogBuilder(
								activity, session, parameters).build().show();

					}
				}
			});
		}
		 
     	/**
     	 * Initialises the AppLovin SDK with this activity and queries interstitial readiness. Both
     	 * onCreate and the game's InicializarInterstitial override call it.
     	 */
     	public void inicializarIntertitial(){
        	 AppLovinSdk.initializeSdk(this);
     		AppLovinInterstitialAd.isAdReadyToDisplay(this);
     		
     		}
     		
     public void mostarInterestitial(){
    		
    		// When no ad is ready, the method returns without showing anything or retrying.
    		boolean isIntertitialLoad = AppLovinInterstitialAd.isAdReadyToDisplay(this);
    		
    		if(isIntertitialLoad){
    		
    		AppLovinInterstitialAd.show(this);
    
    		
    		}
    		}
		 
		 ///Agregar admob
		 
		 
		     public void agregarAdmob() {
		        
		    	       // Create the ad banner and add it to the relative layout
		            adView = new AdView(this);
		    	 	adView.setVisibility(View.VISIBLE);
		    		adView.setAdSize(AdSize.BANNER);
		    		// The ad unit id comes from the admob_banner_id string resource, so it can be
		    		// changed without touching code.
		    		adView.setAdUnitId(getString(R.string.admob_banner_id));
		    		
		    		AdRequest adRequest = new AdRequest.Builder().build();
		    		adView.loadAd(adRequest);
		    		 
		    		RelativeLayout.LayoutParams layoutParamsBanner;
		     	    // The banner spans the full width and takes only its own height, and it is
		     	    // pinned to the bottom, centred horizontally.
		     	    layoutParamsBanner = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
		     	    layoutParamsBanner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		     	    layoutParamsBanner.addRule(RelativeLayout.CENTER_HORIZONTAL);
		                                 
		     	   
		    	   
		    		layout.addView(adView,layoutParamsBanner);
		    		

		    		// Initiate a generic request to load it with an ad
		    		AdRequest adRequestNew = new AdRequest.Builder().build();

		    		adView.loadAd(adRequestNew);
		     }     	 

	      
}
