/*
 * Keeps a process-wide list of open activities so that any screen can close the others. Activities
 * register themselves in onCreate through getInstance. finishAll and finishAllExceptHome later
 * walk the list, call finish and prune it.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppClose extends Application {   
	  
    private List<Activity> activities = new LinkedList<Activity>();   
    private List<Activity> homeactivities = new ArrayList<Activity>();
    /**
     * Created on the first getInstance call. That method is synchronized, so concurrent callers
     * share one instance.
     */
    private static AppClose instance;   
  
    public static synchronized AppClose getInstance() {   
        if (null == instance) {   
            instance = new AppClose();   
        }   
        return instance;   
    }   

    public void addActivity(Activity activity) { 
        if (activities != null)   
            activities.add(activity);   
    }   
  
    public List<Activity> getActivities() {   
        if (activities != null)   
            return activities;   
        else  
            return null;   
    }   
  
    /**
     * Finishes every registered activity whose local class name is not "page.HomePageActivity". It
     * then rebuilds the list so that only the home entries stay registered. Any exception is
     * printed and swallowed.
     */
    public void finishAllExceptHome() {   
    	List<Activity> activityList=this.activities;
    	try {
    		if(activityList!=null){
            for (Activity activity : this.activities) {
            	if (activity != null) 
            		if(!activity.getLocalClassName().equals("page.HomePageActivity")){
            			activity.finish();
            		}
            	}
    		for(int i=0;i<activities.size();i++){
    			if(activities.get(i).getLocalClassName().equals("page.HomePageActivity")){
    				homeactivities.add(activities.get(i));
    			}
    		}
    		activities.clear();
    		activities.addAll(homeactivities);
    		homeactivities.clear();
        	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}  
    }   
    
    /**
     * Finishes each non-null registered activity and then empties the list, so a repeat call finds
     * nothing until activities register again.
     */
    public void finishAll() {   
    	List<Activity> activityList=this.activities;
    	try {
    		if(activityList!=null){
            for (Activity activity : this.activities) {
            	if (activity != null) 
            		activity.finish();
            	}
            activities.clear();   
        	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}  
    }   
  
    @Override
    public void onLowMemory() {   
        super.onLowMemory();     
        System.gc();   
    }
	
}
