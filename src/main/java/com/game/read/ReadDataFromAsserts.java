/*
 * Reads per-level configuration text files from the packaged assets with Gdx.files.internal and
 * parses them into Gpoint or Integer lists. Every reader splits the file on "\r\n". Some readers
 * scan for a line keyed "<chp-level>" (stick, fruit), and others pick line level-1 from a
 * chapter-selected or caller-named file. Coordinate tokens "(x,y)" joined by "_" go through
 * getIntFromXY, and points with an x or y of -1 are dropped. getStickData stores its results in
 * G.list_stick_down and G.list_stick_right instead of returning them. Malformed lines throw
 * NumberFormatException or ArrayIndexOutOfBoundsException instead of being skipped.
 */
package com.game.read;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.tordarel.g.G;
import com.tordarel.utils.Gpoint;
import com.tordarel.utils.Tools;

import java.util.ArrayList;

public class ReadDataFromAsserts {

	//用来读取txt文件 来设置关卡的各项因素 barrier 边界什么的!!!
	 public final static String f_barrier_chp1="f_barrier_chp1.txt";
	 public final static String f_barrier_chp2="f_barrier_chp2.txt";
	 public final static String f_barrier_chp3="f_barrier_chp3.txt";
	 public final static String f_leveldata_chp1="f_leveldata_chp1.txt";
	 public final static String f_leveldata_chp2="f_leveldata_chp2.txt";
	 public final static String f_leveldata_chp3="f_leveldata_chp3.txt";
	 public final static String f_visible_chp1="f_visible_chp1.txt";
	 public final static String f_visible_chp2="f_visible_chp2.txt";
	 public final static String f_visible_chp3="f_visible_chp3.txt";
	 
	 public final static String txt_data_stick="data_stick.txt";
	 /**
	  * 把 "(x,y)" 形式的字符串解析为坐标点
	  **/
	 public static Gpoint getIntFromXY(String xy){
			int x;
			int y;
			// The token must be exactly "(x,y)": "(3,12)" splits into "(3" and "12)".
			String[] array=xy.split(",");//array保存字符串数组
			String x_part=array[0];//
			String y_part=array[1];//
			// Drops the leading "(" from the x part and, on the next line, the trailing ")" from
			// the y part, giving 3 and 12. Spaces or missing brackets make parseInt throw.
			String x_str=x_part.substring(1, x_part.length());
			String y_str=y_part.substring(0, y_part.length()-1);
			x=Integer.parseInt(x_str);
			y=Integer.parseInt(y_str);
			
			return  Gpoint.make(x, y);
	 }
	 
	 
	 
	 //一次性处理所有数据
	 public static void getStickData(int game_chp,int game_level) {
		 String filename=txt_data_stick;
		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 // Only "\r\n" is a separator, so a file saved with "\n" endings reads as one single line.
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		 for(int i=0;i<allArray.length;i++){
			 String str_single_line=allArray[i];//读取每一行
			 
			 //那key: <1-1>   得到 1-1    .split("<")[1]   
			 String str1=str_single_line.split(">")[0];//必须：<1-1>例如
			 // A line such as "<1-2>[D](1,2):[R](3,4)" gives "<1-2" before ">" and then "1-2".
			 String str2=str1.split("<")[1];
			 
			 
			 String[] str3=str2.split("-");
			 
			 int chp=Integer.parseInt(str3[0]);
			 int level=Integer.parseInt(str3[1]);
			 
			 if(game_chp!=chp||game_level!=level){
				 continue;
			 }
			 
			 // The text after ">" must hold both halves joined by ":", or the [1] index on the
			 // next lines throws.
			 String str_stick=str_single_line.split(">")[1];//必须：>:相连接的数据  
			 
			 String str_stick_D=str_stick.split(":")[0];//取下面的
			 String str_stick_R=str_stick.split(":")[1];//取右面的
			 
			 // Removing the tags can leave "", which getVec2ListFromVec2String turns into an empty
			 // list.
			 String str_D=str_stick_D.replace("[D]", "");
			 String str_R=str_stick_R.replace("[R]", "");
			 
			 //下面
			 ArrayList<Gpoint> veclist_D=getVec2ListFromVec2String(str_D);
			 //右面
			 ArrayList<Gpoint> veclist_R=getVec2ListFromVec2String(str_R);
			 
			 System.out.println("veclist_D.size() : "+veclist_D.size());
			 //添加“D”--stick
			 for(int j=0;j<veclist_D.size();j++){
				 Gpoint p=veclist_D.get(j);
				 // Each point's x and y are turned into one index by Tools.getTagByRC before being
				 // stored.
				 int index=Tools.getTagByRC((int)p.x, (int)p.y);
				 // The lists are appended to and never cleared here, so repeated calls accumulate
				 // entries.
				 G.list_stick_down.add(index);
				 System.out.println((int)p.x+","+(int)p.y);
			 }
			 
			 
			 System.out.println("-----------------");
			 System.out.println("veclist_R.size() : "+veclist_R.size());
			 //添加“R”--stick
			 for(int j=0;j<veclist_R.size();j++){
				 Gpoint p=veclist_R.get(j);
				 int index=Tools.getTagByRC((int)p.x, (int)p.y);
				 G.list_stick_right.add(index);
				 System.out.println((int)p.x+","+(int)p.y);
			 }
			 
			 
			 
			 // Only the first line whose key matches is used. With no match, nothing is added.
			 break;//有数据直接跳出循环
		 }
	 }
		
	 /**
	  * Unlike getStickData, the key is taken by dropping the first character of the text before
	  * ">", whatever that character is. For "<2-3>(1,10)_(2,9)" at chapter 2, level 3, this
	  * returns [(1,10),(2,9)]. It returns an empty list when no line matches.
	  */
	 public static ArrayList<Gpoint> getFruitData(int game_chp,int game_level){
		 ArrayList<Gpoint> list=new ArrayList<Gpoint>();
		 
		 String filename="fruit_chp.txt";
		 
		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		 for(int i=0;i<allArray.length;i++){
			 String str_single_line=allArray[i];//读取每一行
			 
			 //那key: <1-1>   得到 1-1    .split("<")[1]   
			 String str1=str_single_line.split(">")[0];//必须：<1-1>例如
			 String str2=str1.substring(1,str1.length());
			 
			 
			 String[] str3=str2.split("-");
			 
			 int chp=Integer.parseInt(str3[0]);
			 int level=Integer.parseInt(str3[1]);
			 
			 
			 
			 if(game_chp!=chp||game_level!=level){
				 continue;
			 }
			 
			 String str_fruit=str_single_line.split(">")[1];//必须：>:相连接的数据  
			 
			 //(1,10)_(2,9)
			 
			 String[] linesplitStrArray=str_fruit.split("_");//长度
			 for(int j=0;j<linesplitStrArray.length;j++){
				 String xy=linesplitStrArray[j];//开始分割
				 Gpoint p=getIntFromXY(xy);
				 // A "(-1,-1)" or "(x,-1)" entry is skipped, which lets a line mark a slot with no
				 // point.
				 if((int)p.x!=-1&&(int)p.y!=-1){
					 list.add(p);
				 }
				 
			 }

			 break;//得到了数据直接跳出循环
		 }
		 
		 return list;
	 }
	 
	 
	 /**
	  * Splits "_"-joined "(x,y)" tokens into points and skips any point with a -1 coordinate. The
	  * early return on "" is needed: otherwise "" reaches getIntFromXY, which has no y part and
	  * throws.
	  */
	 public static  ArrayList<Gpoint> getVec2ListFromVec2String(String vec2String){
		 ArrayList<Gpoint> list=new ArrayList<Gpoint>();
		 
		 if(vec2String.equals("")){
			 return list;
		 }
		 
		String[] linesplitStrArray=vec2String.split("_");//长度
		 for(int i=0;i<linesplitStrArray.length;i++){
			 String xy=linesplitStrArray[i];//开始分割
			 Gpoint p=getIntFromXY(xy);
			 if((int)p.x!=-1&&(int)p.y!=-1){
				 list.add(p);
			 }
			 
		 }
		 
		 return list;
	 }
	 
	
		
		
		//关卡可见部分数据
		 public static ArrayList<Gpoint> getVisibleData(int chp,int level){
			 
			 // Any chapter other than 2 or 3 falls back to the chapter-1 file.
			 String filename=f_visible_chp1;//默认是第一章 读取第一章数据 
	 		   if(chp==2){
	 			   filename=f_visible_chp2;
	 		   }
	 		   if(chp==3){
	 			   filename=f_visible_chp3;
	 		   }
			 
			 
			 ArrayList<Gpoint> list=new ArrayList<Gpoint>();
			 
			 FileHandle file = Gdx.files.internal(filename);//得到数据
			 String allStr=file.readString();
			 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
			 
			 // The line is chosen by position (level 1 is the first line) with no key check. Level
			 // 0, or a level past the last line, throws.
			 String[] linesplitStrArray=allArray[level-1].split("_");//长度
			 for(int i=0;i<linesplitStrArray.length;i++){
				 String xy=linesplitStrArray[i];//开始分割
				 Gpoint p=getIntFromXY(xy);
				 if((int)p.x!=-1&&(int)p.y!=-1){
					 list.add(p);
				 }
				 
			 }
			 
			 
			 return list;
		 }
		 
	
	 
	 //获取该范围内的值
	 public static ArrayList<Gpoint> getBarrierData(int chp,int level,int type){
		 ArrayList<Gpoint> list=new ArrayList<Gpoint>();
		 
		 String filename=f_barrier_chp1;//默认是第一章 读取第一章数据 
		   if(chp==2){
			   filename=f_barrier_chp2;
		   }
		   if(chp==3){
			   filename=f_barrier_chp3;
		   }
		
		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		// The text after the first ">" is split on "%%%", and type indexes the groups from zero.
		// For "x>(1,2)%%%No", type 0 gives "(1,2)" and type 1 gives "No".
		String[] array1=allArray[level-1].split(">")[1].split("%%%");
		//得到第type个元组
		String typeString=array1[type];
		
		// Any group containing "No" produces an empty list. Its text is only printed.
		if(typeString.contains("No")){
			System.out.println(typeString);
			
		}else{//就取坐标
			 String[] typeStringSplitArray=typeString.split("_");//长度
			 for(int i=0;i<typeStringSplitArray.length;i++){
				 String xy=typeStringSplitArray[i];//开始分割
				 Gpoint p=getIntFromXY(xy);
				 if((int)p.x!=-1&&(int)p.y!=-1){
					 list.add(p);
				 }
				 
			 }
			
			
		}
		
		return list;
		 
	 }
	 
	 
	 //获取该范围内的值
	 public static ArrayList<Integer> getLevelData(int chp,int level,int type){
		 ArrayList<Integer> list=new ArrayList<Integer>();
		 
		 String filename=f_leveldata_chp1;//默认是第一章 读取第一章数据 
		   if(chp==2){
			   filename=f_leveldata_chp2;
		   }
		   if(chp==3){
			   filename=f_leveldata_chp3;
		   }
		
		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 //下面对这条数据进行继续切割
		 //进行切割
		String[] array1=allArray[level-1].split(">")[1].split("#");
		//得到第type个元组
		String typeString=array1[type];
		// Groups after ">" are separated by "#", and type counts from zero. The chosen group must
		// be a plain comma list such as "3,0,7", which gives [3,0,7]; spaces or empty entries
		// throw.
		String[] array2=typeString.split(",");
		
		//将字符串数组转换为一维元素(整数)
		for(int i=0;i<array2.length;i++){
			list.add(Integer.parseInt(array2[i]));
		}
		
		return list;
		 
	 }
	 
	 
	 
	 public static void writePreStr(String str,String filename,int gamelevel){
		 FileHandle file= Gdx.files.absolute(filename);
		  // Passing true appends to the file at the absolute path instead of overwriting it.
		  file.writeString(str, true);
	 }
	 
	 //读取已制作数据表 文件中起始字符串为   1?  2?  3?  4? ......
	 public static ArrayList<Integer> getChpData(String filename,int gamelevel){
		 
		 ArrayList<Integer> list=new ArrayList<Integer>();

		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		 String lineString=allArray[gamelevel-1];
		 
		 // Everything up to and including the first "?" is dropped: "4?1,2,3" becomes "1,2,3".
		 // Without a "?", indexOf returns -1 and the whole line is kept.
		 int index_preStr=lineString.indexOf("?");
		 
		 
		 lineString=lineString.substring(index_preStr+1);
		 // A bare "#" marks a level with no entries and yields an empty list.
		 if(lineString.equals("#")){
			 return list;
		 }
		 String[] array=lineString.split(",");
		 for(int i=0;i<array.length;i++){
		        int number=Integer.parseInt(array[i]);
		        list.add(number);
		 }

		 return list;
	 }
	 



	 // 读取界线数据
	 public static ArrayList<Integer> getBorderData(String filename,int gamelevel,int type){
		 
		 ArrayList<Integer> list=new ArrayList<Integer>();

		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		 String lineString=allArray[gamelevel-1];
		 
		 int index_preStr=lineString.indexOf("?");
		 
		 lineString=lineString.substring(index_preStr+1);
			
		System.out.println("lineString"+lineString);
		 // Groups are separated by "#", and type indexes them from zero.
		 String[] array=lineString.split("#");
		 
			String res=array[type];
		
		 System.out.println("res:"+res);//这里有[]
			// Cuts off the last character and then the first one, and removes all whitespace: "[
			// 4, 5 ]" becomes "4,5".
			res=res.substring(0, res.length()-1);
			res=res.substring(1,res.length()).replaceAll("\\s*", "");//将[]去除  ,同时去除空格
		
		 System.out.println("This type data is :"+res);
		 // "[]" leaves "", which gives an empty list instead of a parse error.
		 if(!res.equals("")){
			 String[] int_list=res.split(",");
			 for(int i=0;i<int_list.length;i++){
			        int number=Integer.parseInt(int_list[i]);
			        list.add(number);
			 }
		 }else{
			 System.out.println("this is a null line");
		 }
		
		 

		 return list;
	 }
	 
	 
	 //读取关卡设置表的数据
	 public static ArrayList<Integer> getLevelSettingData(String filename,int gamelevel,int type){
		 ArrayList<Integer> list=new ArrayList<Integer>();
		 FileHandle file = Gdx.files.internal(filename);//得到数据
		 String allStr=file.readString();
		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
		 
		 
		 //得到lineString
		 String lineString=allArray[gamelevel-1];
		 int index_preStr=lineString.indexOf("?");
		
		 lineString=lineString.substring(index_preStr+1);
		 
		 //得到type数据
		 String[] array=lineString.split("#");
		 
			// This is the same zero-based "#" grouping and bracket stripping as getBorderData, but
			// without the logging.
			String res=array[type];
			res=res.substring(0, res.length()-1);
			res=res.substring(1,res.length()).replaceAll("\\s*", "");//将[]去除

		 if(!res.equals("")){
			 String[] int_list=res.split(",");
			 for(int i=0;i<int_list.length;i++){
			        int number=Integer.parseInt(int_list[i]);
			        list.add(number);
			 }
		 }
		 
		 return list;
	 }
	 
	 
	 //读取障碍数据    type从1开始
	 public static  ArrayList<Integer> geBarrierData(String filename,int gamelevel,int type){
    	
	        	ArrayList<Integer> list=new ArrayList<Integer>();

	    		 FileHandle file = Gdx.files.internal(filename);//得到数据
	    		 String allStr=file.readString();
	    		 String[] allArray=allStr.split("\r\n");//str的长度就是一共几组
	    		 
	    		 String lineString=allArray[gamelevel-1];
	    		 int index_preStr=lineString.indexOf("?");
	    		 // All whitespace is stripped before the sentinel and group comparisons, so
	    		 // spacing in the file does not matter.
	    		 lineString=lineString.substring(index_preStr+1).replaceAll("\\s*", "");
	    		 
	    		 // Five "__" groups mean the level has no barrier data of any type.
	    		 if(lineString.equals("__#__#__#__#__")){
	    			 return list;
	    		 }

	    		 String[] array=lineString.split("#");
	    		 // Here type counts from one, unlike the other readers: type 1 reads array[0].
	    		 String typeStr=array[type-1].replaceAll("\\s*", "");//获得指定序列

	    		 // "__" marks an empty group for this type.
	    		 if(typeStr.equals("__")){
	    			 return list;
	    		 }else{
	    			 String[] typeStrings=typeStr.split(",");
	    			 for(int i=0;i<typeStrings.length;i++){
	 			        int number=Integer.parseInt(typeStrings[i]);
	 			        list.add(number);
	    			 }
	    		 }
		
		 return list;
    	
    }
	 
}
