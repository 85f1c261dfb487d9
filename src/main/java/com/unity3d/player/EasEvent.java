/*
 * Turns game calls into analytics records. Each gameplay Event_ method puts the player's map, rank
 * and four resource balances into a new map, adds its own fields and an is_debug flag of 1 or 0,
 * and hands the map to YFDataAgent.trackEvents under a fixed event name. The Event_User methods
 * set, add to or set once user profile properties, and OnEvent sends events to Adjust.
 * UnityBridge.isDebug is read at each call, and it also gates the private debug log. The class
 * keeps no state of its own, so its methods can be called in any order.
 */
package com.unity3d.player;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.HashMap;
import java.util.Map;

public class EasEvent {
    /**
     * Encodes UnityBridge.isDebug as 1 when true and 0 when false. Every gameplay event stores its
     * is_debug property in this form.
     */
    public static int GetDebug(){
        return UnityBridge.isDebug ? 1:0;
    }
    /**
     * Records a tutorial click. steps is stored as given, and a null string is kept as a null
     * value because HashMap accepts null values.
     */
    public static void Event_GuideClick(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String steps){
        // A new map on each call keeps one event's properties out of the next. The six keys below
        // appear in every gameplay event in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        // coin_num is a double while the other balances are ints, so a coin count of 1500 is boxed
        // as the Double 1500.0 rather than an Integer.
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("steps",steps);
        // The keys are distinct, so the order of the puts has no effect on the map that is sent.
        map.put("is_debug",GetDebug());

        // The event name is a literal fixed per method, and the caller cannot choose it.
        YFDataAgent.trackEvents("guidance_click", map);
    }
    /**
     * Records a login and puts the caller's login_id next to the shared balance fields.
     */
    public static void Event_Login(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String login_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("login_id",login_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("login", map);
    }
    /**
     * Records a rewarded video ad event with the page, ad platform, status and optional lifetime
     * value.
     */
    public static void Event_video_ads(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String event_page,String ads_platform,String ads_status,double ads_ltv){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("event_page",event_page);
        map.put("ads_platform",ads_platform);
        map.put("ads_status",ads_status);
        // ads_ltv is left out when it equals exactly 0.0, so a zero value and an unreported one
        // look the same to the tracker. Because -0.0 compares equal to 0 it is dropped as well,
        // while 0.001 is sent.
        if (ads_ltv!=0){
            map.put("ads_ltv",ads_ltv);
        }
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("video_ads", map);
    }
    /**
     * Price and currency describe the charge as passed in, and dollar carries a separate amount.
     * Nothing here converts between them, so for a 4.99 EUR purchase the caller must work out
     * dollar itself.
     */
    public static void Event_purchase(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String purchase_id,String purchase_handle,double purchase_price,String purchase_currency,String purchase_order_id,double dollar,int purchase_type){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("purchase_type",purchase_type);
        map.put("purchase_id",purchase_id);
        map.put("purchase_handle",purchase_handle);
        map.put("purchase_price",purchase_price);
        map.put("purchase_currency",purchase_currency);
        map.put("purchase_order_id",purchase_order_id);
        map.put("dollar",dollar);

        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("purchase", map);
    }
    /**
     * Records a startup event with an area id. The event name string is sent exactly as written,
     * so reports must match it character for character.
     */
    public static void Event_starup(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String area_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);
        map.put("area_id",area_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("starup", map);
    }
    /**
     * Records coins gained. resource_number is the amount as a double, and event_page says where
     * the coins came from.
     */
    public static void Event_coin_get(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number,String event_page){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("event_page",event_page);

        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("coin_get", map);
    }
    /**
     * Spending events carry area_id in place of the event_page that the matching gain event sends.
     */
    public static void Event_coin_use(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number,String area_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("area_id",area_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("coin_use", map);
    }
    /**
     * Same shape as the coin gain event, under the gem_get name.
     */
    public static void Event_gem_get(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number,String event_page){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("event_page",event_page);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("gem_get", map);
    }
    /**
     * Same shape as the coin spend event, under the gem_use name.
     */
    public static void Event_gem_use(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number,String area_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("area_id",area_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("gem_use", map);
    }
    /**
     * Essence and rune events send only res_type and resource_number, with no page or area field.
     */
    public static void Event_essence_get(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);
        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("essence_get", map);
    }
    public static void Event_essence_use(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);
        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("essence_use", map);
    }
    public static void Event_rune_get(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("rune_get", map);
    }
    public static void Event_rune_use(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String res_type,double resource_number){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("res_type",res_type);
        map.put("resource_number",resource_number);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("rune_use", map);
    }

    /**
     * Records a task with its id and name.
     */
    public static void Event_task(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String task_id,String task_name){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("task_id",task_id);
        map.put("task_name",task_name);

        // task_state is always the literal finish, so this method can only report a finished task.
        map.put("task_state","finish");
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("task", map);
    }
    public static void Event_build(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String area_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);
        map.put("area_id",area_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("build", map);
    }
    /**
     * Records an upgrade. levelup_type, area_id and item_id say what was upgraded, and level_id is
     * the level as an int.
     */
    public static void Event_levelup(int mapId,int rankId,double coinNum,int gem,int runeEssence,int rune,String levelup_type,String area_id,String item_id,int level_id){
        Map<String, Object> map = new HashMap<>();
        map.put("map_id",mapId);
        map.put("rank_id",rankId);
        map.put("coin_num",coinNum);
        map.put("gem",gem);
        map.put("rune_essence",runeEssence);
        map.put("rune",rune);

        map.put("levelup_type",levelup_type);
        map.put("area_id",area_id);
        map.put("item_id",item_id);
        map.put("level_id",level_id);
        map.put("is_debug",GetDebug());

        YFDataAgent.trackEvents("levelup", map);
    }
    /**
     * Uses trackUserSetOnce rather than trackUserSet for the profile flag. The ternary gives the
     * same 1 or 0 as GetDebug.
     */
    public static void Event_UserIsdebug(){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("is_debug", UnityBridge.isDebug ? 1:0);
        YFDataAgent.trackUserSetOnce(properties);
    }
    /**
     * last_version goes through trackUserSet, so each call replaces the stored value with the one
     * passed in.
     */
    public static void Event_UserGameVersion(String version){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("last_version", version);
        YFDataAgent.trackUserSet(properties);

        Log("Event_UserGameVersion  "+ version);
    }
    /**
     * Hands the string straight to the tracker, with no map building or logging, unlike the
     * key/value overloads further down.
     */
    public static void Event_UserSet(String property){
        YFDataAgent.trackUserSet(property);
    }
    public static void Event_UserAdd(String property){
        YFDataAgent.trackUserAdd(property);
    }
    public static void Event_UserSetOnce(String property){
        YFDataAgent.trackUserSetOnce(property);
    }
    /**
     * Each typed overload wraps one key/value pair in a new map. Java picks the overload from the
     * static type of the argument, so a call with 5 lands here and stores an Integer.
     */
    public static void Event_UserSet(String key,int val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSet(properties);
        Log("Event_UserSet "+key+"  "+val);
    }

    public static void Event_UserSet(String key,String val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSet(properties);
        Log("Event_UserSet "+key+"  "+val);
    }
    /**
     * A call with 5L selects this overload and stores a Long, whereas the int literal 5 goes to
     * the int version.
     */
    public static void Event_UserSet(String key,long val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSet(properties);
        Log("Event_UserSet "+key+"  "+val);
    }

    public static void Event_UserAdd(String key,int val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserAdd(properties);
        Log("Event_UserAdd "+key+"  "+val);
    }
    /**
     * Event_UserAdd has no double overload, and a double cannot narrow to int, so a fractional
     * increment such as 1.5 has to use this separately named method.
     */
    public static void Event_UserAddD(String key,double val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserAdd(properties);
        Log("Event_UserAddD "+key+"  "+val);
    }

    /**
     * The set-once overloads match the set overloads type for type, with a double version added.
     */
    public static void Event_UserSetOnce(String key,int val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSetOnce(properties);
        Log("Event_UserSetOnce "+key+"  "+val);
    }
    public static void Event_UserSetOnce(String key,double val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSetOnce(properties);
        Log("Event_UserSetOnce "+key+"  "+val);
    }

    public static void Event_UserSetOnce(String key,String val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSetOnce(properties);
        Log("Event_UserSetOnce "+key+"  "+val);
    }
    public static void Event_UserSetOnce(String key,long val){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put(key, val);
        YFDataAgent.trackUserSetOnce(properties);
        Log("Event_UserSetOnce "+key+"  "+val);
    }

    /**
     * Creates an Adjust event for the token, attaches a single callback parameter and tracks the
     * event at once.
     */
    public static void OnEvent(String eventToken,String key,String value){
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter(key, value);
        Adjust.trackEvent(adjustEvent);
    }

    public static void OnEvent(String eventToken,double revenue){
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // Revenue is sent as a callback parameter string rather than as Adjust revenue. revenue+""
        // uses Double.toString, so 4.99 gives "4.99", 5 gives "5.0" and 10000000 gives "1.0E7".
        adjustEvent.addCallbackParameter("Purchase_Value", revenue+"");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Writes to the debug log only when isDebug is true. The callers still build the message
     * string either way.
     */
    private static void Log(String msg){
        if (UnityBridge.isDebug){
            Log.d("EasEvent",msg);
        }
    }
    /**
     * Unix time in whole seconds. Integer division drops the milliseconds, so 1700000000999 ms
     * becomes 1700000000.
     */
    public static long GetTimeStamp(){
        return System.currentTimeMillis() / 1000;
    }
}
