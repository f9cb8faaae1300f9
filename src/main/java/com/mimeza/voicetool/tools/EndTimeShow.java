/*
 * Estimates when a voice conversion will finish from its start time, its audio length in seconds
 * and a speed factor, and reports progress as a percentage and as whole remaining minutes. start()
 * runs a Timer that pushes a remaining-time status message to the callback until stop() cancels it
 * and sets the flag that mutes any tick still in flight.
 */
package com.mimeza.voicetool.tools;

import java.util.Timer;
import java.util.TimerTask;

public class EndTimeShow {
    //起始时间
    protected long startTime=0;
    //结束时间
    protected long endTime=0;
    //轮询的计时器
    protected Timer timer;
    //速度
    protected float speed=1.0f;
    //是否停止
    protected boolean stoped=false;
    //语音时长 秒
    protected int total;
    /**
     * The division is done in float because speed is a float, e.g. total 120 s at speed 2.0 gives
     * 60, then 60000 ms, so endTime is start plus 60000.
     */
    public EndTimeShow(long start,float speed_,int total_){
        startTime=start;
        speed=speed_;
        long duration=(long)(total_/speed);
        duration*=1000;
        endTime=start+duration;
        total=total_;
    }

    /**
     * 启动
     */
    public void start(final MircroVoiceFile.IOnGetMsgEx callback){
        timer=new Timer();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                if(callback!=null){
                    if(!stoped){
                        callback.onStateMsg("正在转换中..."
                                +"(大约剩余"+getLeftMinShow()+")"
                                +"\n等待期间手机可照常使用，记得回来查看转换的文字哦。"
                        );
                    }
                }
            }
        };
        // The first message comes one second after start, then every 20 seconds.
        timer.schedule(task,1000,20000);
    }

    /**
     * 停止
     */
    public void stop(){
        timer.cancel();
        stoped=true;
    }

    /**
     * 获取百分比
     */
    public int getPer(){
        long now=System.currentTimeMillis();
        long elapsed=now-startTime;
        long estimated=endTime-startTime;
        // Scaled before dividing so that integer division keeps the percentage, e.g. 30000 ms of a
        // 60000 ms estimate gives 3000000/60000 = 50.
        elapsed=elapsed*100;
        // With an estimate of zero the end is already past.
        int per=estimated>0?(int)(elapsed/estimated):99;
        // Past the estimate the value is held at 99; exactly 100 is still returned as is.
        if(per>100){
            per=99;
        }
        return per;
    }

    public String getPerShow(){
        int per=getPer();
        return (per+"%");
    }

    /**
     * 获取剩余分钟
     */
    public int getLeftMin(){
        // Integer division truncates, e.g. 150000 ms left gives 150 s, then 2 minutes; 90000 ms
        // gives 1; anything under a minute, including an estimate already passed, shows 1.
        long left=endTime-System.currentTimeMillis();
        int seconds=(int)left;
        seconds/=1000;
        seconds/=60;
        if(seconds<1){
            seconds=1;
        }
        return seconds;
    }

    public String getLeftMinShow(){
        return getLeftMin()+"分钟";
    }
}
