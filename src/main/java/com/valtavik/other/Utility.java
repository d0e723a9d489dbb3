/*
 * Static helpers that turn money amounts into display strings and back, using dots as thousand
 * separators and K/M/B suffixes. They also provide random numbers, an MD5 wrapper and a cleaner
 * that rewrites HTML-like chat markup into bracketed colour codes. The helpers share no state.
 * NumberToStrSymbol relies on JavaScript_toFixed for its one-decimal output, and StrToNum reverses
 * the dotted form produced by NumberToStr and NumToStr.
 */
package com.valtavik.other;

import java.text.DecimalFormat;

public class Utility {

    /**
     * 将格式化的数字字符串转成 Number
     * @param str 数字串。 $123.456.789
     */
    public static long StrToNum(String str)
    {
    	Long retNum = 0l;
    	String strNum = str;
    	// Only the first character is dropped when a dollar sign appears anywhere, so the sign is
    	// expected in front: "$123.456.789" becomes "123.456.789", then 123456789 once the dots
    	// are removed. Any leftover text that is not a valid long makes Long.valueOf throw
    	// NumberFormatException.
    	if( strNum.indexOf("$") != -1 ){
    		strNum = str.substring(1);
    	}
    	strNum = strNum.replace(".", "");  
    	retNum = Long.valueOf(strNum);
    	
        return retNum;
    }

    /**
     * 数字转成格式化的串
     * @param num 数字
     */
    public static String NumberToStr( long num )
    {
    	String retStr = "" ;
    	String strNum = String.valueOf(num) ;
    	String group = "" ;
    	int nPhanNghin = 0 ;
    	Boolean isSoAm = false;
    	// The minus sign is stripped so that grouping sees only digits; it is added back at the
    	// end.
    	if( num < 0 ) {
    		isSoAm = true ;
    		strNum = strNum.substring(1, strNum.length()) ;
    	}
    	// Counts the full three-digit groups taken from the right, which the loop peels off one by
    	// one. Trace for 1234567: groups "567" and then "234" give ".234.567", and prepending the
    	// leftover "1" gives "1.234.567".
    	nPhanNghin = strNum.length() / 3 ;
    	for(int i = nPhanNghin; i > 0; i--) {
    		group = strNum.substring(strNum.length() - 3 , strNum.length()) ;
    		// When the length is a multiple of three, the last group peeled is the leading one and
    		// gets no dot: 123456 yields "123.456" with an empty remainder.
    		if( i == 1 && strNum.length() % 3 == 0 ){
    			retStr = group + retStr ;	
    		}else{
    			retStr = "." + group + retStr ;	
    		}
    		strNum = strNum.substring(0, strNum.length() - 3);
    	}
    	retStr = strNum + retStr ;
    	if( isSoAm ) {
    		retStr = "-" + retStr ;
    	}
        return retStr;
    }

    /**
     * 金额转成K/M/B
     * @param num 数字
     */
    public static String NumberToStrSymbol( long num )
    {
    	String result = "";
    	Boolean isSoAm = false ;
    	String strNum = String.valueOf(num) ;
    	if( num < 0 ) {
    		isSoAm = true ;
    		strNum = strNum.substring(1, strNum.length()) ;
    	}
        // Subtracting 0.1 before truncating maps digit counts 1–3 to 0, 4–6 to 1, 7–9 to 2, and 10
        // or more to the billions branch, so an exact 1000 is already shown as K.
        switch( (int)( (float)strNum.length()/3 - 0.1f ) ) {
        	case 0: 
        		result = strNum;
        		break;
        	case 1:
        		if(num % 1000 == 0){
        			result = strNum.substring(0, strNum.length() - 3) + "K";
        		}else{
        			// Math.abs(num)/100 is integer division, so the tenth digit is truncated, not
        			// rounded: 1500 gives 15, then 1.5, then "1.5K", while 1999 gives "1.9K".
        			// Exact multiples take the branch above and show no decimals, so 2000 gives
        			// "2K".
        			result =  JavaScript_toFixed((int)Math.floor(Math.abs(num)/100)/10d,1) + "K";
        		}
        		break;
        	case 2:
        		if(num % 1000000 == 0){
        			result = strNum.substring(0, strNum.length() - 6)  + "M";
        		}else{
        			result =  JavaScript_toFixed((int)Math.floor(Math.abs(num)/100000)/10d,1) + "M";
        		}
        		break;
        	default:
        		if(num % 1000000000 == 0){
        			result = strNum.substring(0, strNum.length() - 9)  + "B";
        		}else{
        			result =  JavaScript_toFixed((int)Math.floor(Math.abs(num)/100000000)/10d,1) + "B";
        		}
        		break;
	    }
    	if( isSoAm ) {
    		result = "-" + result ;
    	}
	    return result;
    }

    /**
     * 金额转成带K/M/B的字符串
     * @param money 钱。 
     * @param toFixedNum 保留小数位数
     */
    public static String MoneyToStrSymbol(long money, int toFixedNum){
    	double scaled = 0;
    	String strNum = "";
    	String strTmp = "";
    	String frontNum = "";
    	String backNum = "";
    	String symbol = "";
    	// The thresholds pick the largest unit the absolute value reaches; anything under a
    	// million is divided by 1000, and the sign is reapplied afterwards.
    	scaled = Math.abs(money);
    	if(scaled >= 1000000000){
    		scaled = scaled/1000000000;
    		symbol = "B";
    	}else if(scaled >= 1000000){
    		scaled = scaled/1000000;
    		symbol = "M";
    	}else{
    		scaled = scaled/1000;
    		symbol = "K";
    	}
    	strNum = String.valueOf(scaled);
    	// The decimal text of the double is cut or padded to toFixedNum digits without rounding.
    	// With 2 digits, 1234567 gives "1.234567" and then "1.23M", while 2000000 gives "2.0",
    	// which is padded to "2.00M".
    	if(strNum.indexOf(".") != -1){
        	frontNum = strNum.substring(0,strNum.indexOf("."));
        	backNum = strNum.substring(strNum.indexOf(".")+1);
    		if(backNum.length()>toFixedNum){
    			backNum = backNum.substring(0, toFixedNum);
    		}else if(backNum.length()<toFixedNum){
    			int tmpLen = toFixedNum - backNum.length();
				for(int i = 0; i < tmpLen; i++){
					backNum = backNum + "0";
				}
    		}
    		strNum = frontNum + "." + backNum;
    	}
    	// With toFixedNum 0 the fraction is emptied, which leaves a trailing dot such as "1.";
    	// that dot is removed here.
    	strTmp = String.valueOf(strNum.charAt(strNum.length()-1));
    	if(strTmp.equals(".")){
    		strNum = strNum.substring(0, strNum.length()-1);
    	}
    	if(money < 0){
    		strNum = "-" + strNum;
    	}
    	// Amounts below 1000 in magnitude ignore the computed text and always read "0 K", with a
    	// space and no sign.
    	if(Math.abs(money) < 1000){
    		strNum = "0 K";
    	}else{
    		strNum = strNum + symbol;
    	}
    	return strNum;
    }
    

    /**
     *  Formats n with the given number of decimals, like JavaScript's toFixed
     **/
    public static String JavaScript_toFixed (double n, int digits )
    {
    	// The value is rounded at the requested place with Math.round before formatting, so the
    	// pattern only pads: 1.26 with 1 digit becomes 13/10, which is 1.3.
    	double fixed = Math.pow(10.0, digits);
    	
    	double temp = Math.round(n * fixed ) / fixed;
    	DecimalFormat df = null;
        if (digits==0) {
        	df =new DecimalFormat("0");
        } else {
        	// The pattern has ten zeros after the point, so digits must lie between 0 and 10.
        	// substring(0, digits+2) keeps "0." plus that many zeros, for example "0.0" for 1
        	// digit, which forces trailing zeros such as "2.0".
        	String pattern="0.0000000000";
        	df =new DecimalFormat(pattern.substring(0, digits+2));
        }
        String number = df.format(temp); 
        
        return number;
    }
   
    
    /**
     *  produce a random number between two numbers, including both numbers
     **/
    public static long RandomNumber(int startNumber,int endNumber)
    {  
        // Math.random lies in [0, 1), so flooring its product with the count of values (end + 1 -
        // start) gives 0 to count-1, and adding start makes both ends inclusive; for example, 1
        // and 6 give one of 1 through 6.
        return (long)(Math.floor(Math.random() * (endNumber + 1 - startNumber)) + startNumber);
    }

    /**
     * md5加密的过程是不可逆的，同一个数据在同一个算法下的md5总是相同的
     *
     */
    public static String MD5Hash( String string )
    {
        return MD5.hash(string);
    }

    public static String NumToStr(long num)
    {
        String strNum = String.valueOf(num);
        String retstrNum = "";
        Boolean is_minus = false;  // is this num minus ?
        if (num < 0) {
            strNum = strNum.substring(1, strNum.length());
            is_minus = true;
        }

        // Uses the same digit-count bucketing as NumberToStrSymbol. The cases cover up to twelve
        // digits, and each inserts a dot before every group of three from the right, so 1234567
        // gives "1.234.567".
        int flag = (int)((float)strNum.length() / 3 - 0.1f);
        switch (flag) {
            case 0: retstrNum = strNum;break;
            case 1: retstrNum = strNum.substring(0, strNum.length() - 3) + "."
                + strNum.substring(strNum.length() - 3, strNum.length());break;
            case 2: retstrNum = strNum.substring(0, strNum.length() - 6) + "."
                + strNum.substring(strNum.length() - 6, strNum.length() - 3) + "."
                + strNum.substring(strNum.length() - 3, strNum.length());break;
            case 3: retstrNum = strNum.substring(0, strNum.length() - 9) + "."
                + strNum.substring(strNum.length() - 9, strNum.length() - 6) + "."
                + strNum.substring(strNum.length() - 6, strNum.length() - 3) + "."
                + strNum.substring(strNum.length() - 3, strNum.length());break;
                default:break;
        }

        // add "-" if num < 0
        if (is_minus) {
            retstrNum =  "-" + retstrNum;
        }

        return retstrNum;
    }

    public static String trimHtmlText(String text)
    {
    	// Links are removed first because the following replacements turn every quote followed by
    	// #62 into a closing bracket, which would otherwise mangle the anchor's closing part.
    	text = text.replaceAll("#60a href=\"event:.*?\"#62", "");
    	text = text.replace("#60/a#62", "");
    	text = text.replace("#60font color=\"", "[");
    	text = text.replace("\"#62", "]");
    	text = text.replace("#60/font#62", "[]");
    	
    	
    	// Literal tags get the same treatment: <font color="#ff0000">Hi</font> becomes
    	// [#ff0000">Hi</font>, the next regex closes it as [#ff0000]Hi, and the end tag becomes
    	// [], giving [#ff0000]Hi[].
    	text = text.replace("<font color=\"", "[");
    	text = text.replaceAll("(\\[[^\\[\\]<>\"]*)\">", "$1]");
    	text = text.replace("</font>", "[]");
    	text = text.replace("<br />", "\n");
    	// Any tag left after the conversions, in either form, is stripped last, so the bracket
    	// codes and newlines produced above survive.
    	text = text.replaceAll("\\<.*?\\>", "");
    	text = text.replaceAll("#60.*?#62","");
    	text = text.replaceAll("#60/.*?#62","");
    	return text;
    }
    
}
