package com.garnonor.ecommerce.common.db;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 导入外部数据库 （从assets复制数据库文件）
 */
public class ImportDB{
    public static final String DB_NAME = "garbera-address";     //文件名称
    public String DB_PATH;  //数据库在手机里的路径
    private Context context;
    public ImportDB(Context context){
        this.context = context;
        // The directory AddressDBHelper opens the database from (e.g. "/data/data/com.x/databases").
        DB_PATH = context.getDatabasePath(DB_NAME).getParent();
    }

    /**
     * Copies assets/garbera-address.db to DB_PATH/garbera-address only when that file is absent, so an
     * existing copy is never overwritten. The target has no ".db" suffix, matching the name
     * AddressDBHelper opens.
     */
    public void copyDatabase(){
        //判断数据库文件是否存在，若不存在则执行导入
        String databaseFilename = DB_PATH+"/"+DB_NAME;
        File file = new File(databaseFilename);
        //判断文件是否存在
        if(file.exists()){
            Log.d("db", "garbera-address 已存在");
        }
        else{
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getResources().getAssets().open("garbera-address.db");
                fos = new FileOutputStream(databaseFilename);
                byte[] buffer = new byte[10000];
                int count = 0;      //读出的内容放到buffer中
                // read returns -1 at end of stream, which ends the copy.
                while ((count=is.read(buffer))>0){
                    fos.write(buffer,0,count);      //将读出的写入到指定文件中
                }
                fos.close();
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
