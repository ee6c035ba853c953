/*
 * Base for data models. It takes a network manager when constructed and offers helpers to read
 * JSON fields, trim numeric strings and fill request parameter maps.
 */
package com.qualeria.culturalHk.base;

import android.util.Log;

import com.qualeria.culturalHk.network.NetWorkManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel {

    public   NetWorkManager networkManager;

    public  BaseModel(){
        this.networkManager = NetWorkManager.builder();
    }
    //解析json
    protected String getString(JSONObject jsonObject, String part){
        // Null arguments give null, but a missing key, a JSON null or a read error gives an empty
        // string, so callers can tell bad input apart from absent data.
        if ((jsonObject == null)||(part==null))
            return null;
        String ret = "";
        try{
            if ((jsonObject.has(part))&&(!jsonObject.isNull(part)))
            {
                ret = jsonObject.getString(part);
            }
        }catch(JSONException e){
            Log.d("解析json错误","key:"+part);
            e.printStackTrace();
        }
        return ret;
    }
    //截掉浮点数
    public String getInteger(String param){
        // Drops the fraction and left-pads one-character results with a zero: "7.9" gives "07" and
        // "12.3" gives "12". Null, empty or "null" gives "0", and other non-numeric text makes
        // parseDouble throw NumberFormatException.
        String res="";
        if(param !=null && !param.equals("") && !param.equals("null")){
            double d= Double.parseDouble(param);
            res+=""+(int)d;

            if(res.length()==1){
                res="0"+res;
            }
        }else {
            res="0";
        }
        return res;
    }


    public void putMap(Map<String,String> map,String key,String param){
        // Skips null values, so this helper never puts a null entry into the map.
        if(param!=null){
            map.put(key,param);
        }
    }

    public void connectionStop()
    {
        if (networkManager!=null)
        {
            // The stop call is static, so the instance field is only checked here, never used.
            NetWorkManager.connectionStop();
        }
    }
}
