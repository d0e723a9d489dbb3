/*
 * Maps an experience total to a level, a level name, a progress string and a progress-bar
 * fraction. All of these use per-level thresholds read from CardGame.configLevel. getExpByLevel
 * supplies the threshold for a level, and the other methods repeat the same upward scan over those
 * thresholds.
 */
package com.valtavik.system;

import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.main.CardGame;
import com.valtavik.other.Localization;

public class LevelMgr 
{

	public LevelMgr()
	{
		
	}
	
 
    /**
     * getLevelByExp returns levels as decimal strings, so both are parsed before comparing; the
     * result is true when the new total has crossed at least one more threshold than the old one.
     */
    public static boolean checkLevelUp(long oldExp,long newExp){
    	int oldLevel = Integer.valueOf(LevelMgr.getLevelByExp(oldExp));
    	int newLevel = Integer.valueOf(LevelMgr.getLevelByExp(newExp));
    	
    	return (newLevel > oldLevel);
    }
    
    public static String getNameLevel(long exp){
    	String level = LevelMgr.getLevelByExp(exp);
    	return Localization.getInstance().getString("LevelName"+level);
    }
    
    /**
     * Returns "exp / next threshold", or just exp once the maxLevel threshold is reached; with
     * thresholds 100 and 300, exp 150 gives "150 / 300".
     */
    public static String getExpScore(long exp){
    	int maxLevel = ((JsonValue) CardGame.configLevel.getItemInfo("maxLevel")).asInt();
    	
    	//exp đã gía max
    	if(exp>=LevelMgr.getExpByLevel(maxLevel)){
    		return String.valueOf(exp);
    	}
    	
    	int foundedLevel = 0;
    	//tìm level dựa trên exp phía trên
    	
    	for(int i =0,n= maxLevel ; i < n; i++){
    		float tmpExp = LevelMgr.getExpByLevel(i+1);    		
    		if(exp < tmpExp){
    			foundedLevel=i;
    			break;
    		}
    	}   
    	
    	long foundedExp = (long) LevelMgr.getExpByLevel(foundedLevel+1);
    	
    	return String.valueOf(exp)+" / "+String.valueOf(foundedExp);
    }
    
	/**
	 * Fraction of the way from the current level's threshold to the next one: with thresholds 100
	 * and 300, exp 150 gives (150-100)/(300-100) = 0.25, and any exp at or above the maxLevel
	 * threshold gives 1.
	 */
	public static float getScaleBar(long exp){
		int maxLevel = ((JsonValue) CardGame.configLevel.getItemInfo("maxLevel")).asInt();
		    	
	    	//exp đã gía max
	    	if(exp>=LevelMgr.getExpByLevel(maxLevel)){
	    		return 1f;
	    	}
	    	
	    	int foundedLevel = 0;
	    	//tìm level dựa trên exp phía trên
	    	
	    	for(int i =0,n= maxLevel ; i < n; i++){
	    		float tmpExp = LevelMgr.getExpByLevel(i+1);    		
	    		if(exp < tmpExp){
	    			foundedLevel=i;
	    			break;
	    		}
	    	}
	    	
    	     float foundedexp2 = LevelMgr.getExpByLevel(foundedLevel+1);
    	     float foundedexp1 = LevelMgr.getExpByLevel(foundedLevel);
    	   
    	     
    	     float bar = (exp - foundedexp1)/ (foundedexp2 - foundedexp1);
    	     
    	     
    	     return bar;
    	
		}
	
    /**
     * The level is the number of thresholds already reached: the loop stops at the first level i+1
     * whose threshold is above exp, so exp 150 against 100 and 300 gives "1", and exp below the
     * level-1 threshold gives "0".
     */
    public static String getLevelByExp(long exp)
    {
    	int maxLevel = ((JsonValue) CardGame.configLevel.getItemInfo("maxLevel")).asInt();
    	
    	int foundedLevel = 0;
    	//exp đã gía max
    	if(exp>=LevelMgr.getExpByLevel(maxLevel)){
    		foundedLevel = maxLevel;
    	}else{
	    	//tìm level dựa trên exp phía trên
	    	for(int i =0,n= maxLevel ; i < n; i++){
	    		float tmpExp = LevelMgr.getExpByLevel(i+1);
	    		
	    		if(exp < tmpExp){
	    			foundedLevel=i;
	    			break;
	    		}
	    	}
    	}
    	
    	return String.valueOf(foundedLevel);
    }
	
	public static float getExpByLevel( long level)
	{  
		// Level 0 has no config lookup and needs no experience, which lets getScaleBar use it as
		// the lower bound for level-0 players.
		if(level == 0)
		{
			return level;
		}
		
		return ((JsonValue) CardGame.configLevel.getItemInfo("Degree",String.valueOf(level))).asFloat();
	}
}
