/*
 * Renders a line chart of integer values into an in-memory RGB image. It also offers helpers to
 * mail a message with an optional attachment, hex-encode the chart as JPEG, fill %name%
 * placeholders in a text, and load a template over a URL. Callers set the values, headers, size
 * and titles, then call drawGraph. Inside it, drawAxis computes the X pixel positions and, through
 * obtainYAxisValues, the rounded Y maximum; normalConversion and the final polyline depend on
 * both, so that order is required. The image and its Graphics are kept in fields and read by
 * getImage and getEncodeHexJPEGGraph.
 */
package com.cydenex.ocen.operacion.persistence;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Drawing goes to the BufferedImage held in image through g, not to the component's own surface.
 */
public class CenOpeDiaryPartHelper extends java.awt.Component {
	private final Color ColorBack = Color.white;
	private final Color ColorLine = Color.black;
	private final Color ColorSquare = Color.red;
	/**
	 * Half the side of the red marker square, so each marker is 10 pixels wide.
	 */
	private final int intSquareSize = 5;
	/**
	 * Margins in pixels between the image edge and the plot area; the axes sit on the left and
	 * bottom margins.
	 */
	private final int intFreeLeft = 50;
	private final int intFreeRigth = 50;
	private final int intFreeTop = 20;
	private final int intFreeBottom = 20;
	/**
	 * Half length of each tick mark, drawn across the axis.
	 */
	private final int intLenMark = 2;

	private int intWidth = 0;
	private int intHeigth = 0;
	private String strTitle = "";
	private String strXTitle = "";
	private String strYTitle = "";

	private java.awt.image.BufferedImage image;
	private java.awt.Graphics g;

	private int[] intYValues = null;
	/**
	 * Pixel coordinates of each point: Y is filled by normalConversion and X by drawAxis.
	 */
	private int[] intYNormalValues = null;
	private int[] intXNormalValues = null;
	private String[] strHeaders = null;
	/**
	 * Point count taken from setValues; it bounds the X tick loop, the polyline and the markers.
	 */
	private int intNValues = 0;

	/**
	 * Top of the Y scale rounded up by obtainYAxisValues and used as the divisor in
	 * normalConversion.
	 */
	private int intMaxValueGraph = 0;

public CenOpeDiaryPartHelper() {
}
/**
 * @param intY int[]
 */
	public void setValues(int[] intY) {
		// A null array is ignored, keeping any earlier values; otherwise the input is copied
		// element by element.
		if(intY != null) {
			intNValues = intY.length;
			intYValues = new int[intNValues];
			for(int i = 0;i<intY.length;i++) intYValues[i] = intY[i];
		}
	}
/**
 * @param strValues String[]
 */
	public void setHeaders(String[] strValues) {
		if(strValues != null) {
			strHeaders = new String[strValues.length];
			// The X position array is sized by the header count, while drawAxis fills it for
			// intNValues points.
			intXNormalValues = new int[strValues.length];
			for(int i = 0;i<strValues.length;i++) strHeaders[i] = strValues[i];
		}
	}
/**
 * @param intW int
 */
	public void setWidth(int intW) {
		intWidth= intW;
	}
/**
 * @param intH int
 */
	public void setHeigth(int intH) {
		intHeigth = intH;
	}
/**
 * @param strTitle String
 */
	public void setTitle(String strTitle) {
		this.strTitle = strTitle;
	}
/**
 * @param strXTitle String
 */
	public void setXTitle(String strXTitle) {
		this.strXTitle = strXTitle;
	}
/**
 * @param strYTitle String
 */
	public void setYTitle(String strYTitle) {
		this.strYTitle = strYTitle;
	}
/**
 * @return java.awt.image.BufferedImage
 */
	public java.awt.image.BufferedImage getImage() {
		return image;
	}

//******************************************************************************************************************
//
// IMPLEMENTACION
//
//******************************************************************************************************************
/**
 * @return int
 * @param i int
 */
	public int tenPow(int i) {
		// Computes 10 to the power i by repeated multiplication; i of zero or less gives 1.
		int intResult = 1;
		for(int j = 0;j<i;j++) intResult = intResult * 10;
		return intResult;
	}
/**
 * @return int[]
 */
	private int[] obtainYAxisValues() {
		int[] intResult = null;
		int intMax = 0;
		int i;

		intMaxValueGraph = 0;
		if(intYValues != null) for(i = 0;i<intNValues;i++) if(intYValues[i]>intMax) intMax = intYValues[i];

		// Finds the digit count of intMax: for 347 the loop stops at i = 3, because 347/1000 is 0.
		for(i = 1;(intMax/tenPow(i) > 0);i++);

		// Rounds up to the next multiple of the step 10^(i-1): 347 + 100 = 447, minus 47 gives
		// 400, so the labels are 0, 100, 200, 300, 400. With intMax 0, the step is 1 and the
		// labels are 0, 1, which keeps the divisor non-zero.
		intMaxValueGraph = intMax + tenPow(i-1);
		intMaxValueGraph = intMaxValueGraph - intMaxValueGraph % tenPow(i-1);
		intResult = new int[(intMaxValueGraph / tenPow(i-1)) + 1];

		for(int j = 0;j<intResult.length;j++) intResult[j] = j*(tenPow(i-1));
		return intResult;
	}
/**
 * @param x int
 * @param y int
 */
	private void drawScore(int x, int y) {
		int[] intX = new int[5];
		int[] intY = new int[5];
   
		// Closes the outline by repeating the first corner as the fifth point.
		g.setColor(ColorSquare);
		intX[0] = x-intSquareSize; intY[0] = y-intSquareSize;
		intX[1] = x+intSquareSize; intY[1] = y-intSquareSize;
		intX[2] = x+intSquareSize; intY[2] = y+intSquareSize;
		intX[3] = x-intSquareSize; intY[3] = y+intSquareSize;
		intX[4] = x-intSquareSize; intY[4] = y-intSquareSize;
		g.drawPolyline(intX,intY, 5);
	}
/**
 * Draws both axes with their titles, tick marks and labels.
 */
	private void drawAxis() {
		int intInterval = 0;
		int intHeigthMark = 0;
		java.awt.Font smallFont = new java.awt.Font("Helvetica", java.awt.Font.BOLD, 10);

		g.setColor(ColorLine);
		g.setFont(smallFont);
		// The Y axis runs from the top margin down past the baseline by one tick length.
		g.drawLine(intFreeLeft, intFreeTop, intFreeLeft, intHeigth - intFreeBottom + intLenMark);
		g.drawLine(intFreeLeft-2, intHeigth - intFreeBottom, intWidth - intFreeRigth, intHeigth - intFreeBottom);
		
		g.drawString(strTitle, intWidth / 2, 10);
		g.drawString(strXTitle, intWidth / 2, intHeigth - 10);
		g.drawString(strYTitle, 8, intHeigth / 2);

		// Spreads the points evenly over the plot width with integer division: at width 500 the
		// plot spans 400 pixels, so 5 points are 100 apart.
		if(intYValues.length > 1) intInterval = (intWidth - intFreeLeft - intFreeRigth) / (intYValues.length - 1);
		else intInterval = intWidth - intFreeLeft - intFreeRigth;

		// The first point sits on the Y axis, so it gets a label but no tick.
		intXNormalValues[0] = intFreeLeft;
		g.drawString(strHeaders[0], intXNormalValues[0]-12, intHeigth - intFreeBottom + 12);
		for(int i = 1;i<intNValues;i++) {
			intXNormalValues[i] = intFreeLeft + i * intInterval;
			g.drawLine(intXNormalValues[i], intHeigth - intFreeBottom - intLenMark, intXNormalValues[i], intHeigth - intFreeBottom + intLenMark);
			g.drawString(strHeaders[i], intXNormalValues[i]-12, intHeigth - intFreeBottom + 12);
		}

		int[] intAxisYValues = obtainYAxisValues();
		// Y labels are spaced over the plot height; with height 300 and 5 labels, the spacing is
		// 260/4 = 65 pixels.
		if(intAxisYValues.length > 1) intInterval = (intHeigth - intFreeTop - intFreeBottom) / (intAxisYValues.length - 1);
		else intInterval = intHeigth - intFreeTop - intFreeBottom;
		for(int i = 0;i<intAxisYValues.length;i++) {
			intHeigthMark = intHeigth - intFreeBottom - (i * intInterval);
			g.drawLine(intFreeLeft-2,intHeigthMark,intFreeLeft+2,intHeigthMark);
			g.drawString("" + intAxisYValues[i],intFreeLeft-12,intHeigthMark);
		}
	}
/**
 * Scales the Y values to pixel coordinates of the drawing area.
 */
	private void normalConversion() {
		if(intYValues != null) {
			intYNormalValues = new int[intYValues.length];
			// Maps a value to a pixel row measured up from the baseline. With height 300, a value
			// of 200 and a maximum of 400, this gives 280 - 200*260/400 = 150.
			for(int i = 0;i<intYValues.length;i++) intYNormalValues[i] = (intHeigth - intFreeBottom - (intYValues[i]*(intHeigth - intFreeBottom -intFreeTop)/intMaxValueGraph));
		}
	}

	public void drawGraph() {
		// Each call creates a fresh image and Graphics, replacing the previous ones.
		image = new BufferedImage(intWidth,intHeigth,BufferedImage.TYPE_INT_RGB);
		g = image.getGraphics();

		//coloreamos width x heigth de blanco
		g.setColor(ColorBack);
		g.fillRect(0,0,intWidth,intHeigth);

		// drawAxis must run before normalConversion because it sets intMaxValueGraph and the X
		// positions.
		drawAxis();
		normalConversion();

		g.setColor(ColorLine);
		g.drawPolyline(intXNormalValues,intYNormalValues, intNValues);
		for(int i = 0;i<intNValues;i++) drawScore(intXNormalValues[i],intYNormalValues[i])	 ;
	}

/**
 * @param strHost java.lang.String
 * @param strDestination String[]
 * @param strSource java.lang.String
 * @param strSubject java.lang.String
 * @param strText java.lang.String
 * @param objSend java.lang.Object
 * @param strName java.lang.String
 */
	public void sendMail(String strHost,String[] strDestination, String strSource, String strSubject, String strText, Object objSend, String strName) throws MessagingException,AddressException {
		Properties properties = System.getProperties();

		// The SMTP host is written into the JVM-wide system properties object before the session
		// is created.
		properties.put("mail.smtp.host", strHost);
		Session session = Session.getInstance(properties, null);

		MimeMessage mimeMessage = new MimeMessage(session);

		mimeMessage.setFrom(new InternetAddress(strSource));

		// Each destination becomes a TO recipient; a malformed address raises AddressException
		// before anything is sent.
		for(int i = 0;i<strDestination.length;i++) mimeMessage.addRecipient(Message.RecipientType.TO,new InternetAddress(strDestination[i]));

		if(strSubject != null) mimeMessage.setSubject(strSubject);
		else mimeMessage.setSubject("");

		MimeBodyPart textPart = new MimeBodyPart();
		if(strText != null) textPart.setText(strText);
		else textPart.setText("");
		MimeMultipart multipart = new MimeMultipart();
		multipart.addBodyPart(textPart);

		if(objSend != null) {
			MimeBodyPart attachmentPart = new MimeBodyPart();
			// The attachment object is wrapped with the MIME type text/plain and given the name
			// strName.
			attachmentPart.setDataHandler(new javax.activation.DataHandler(objSend, "text/plain"));
			attachmentPart.setFileName(strName);
			multipart.addBodyPart(attachmentPart);
		}

		mimeMessage.setSentDate(new java.util.Date());
		mimeMessage.setContent(multipart);

		javax.mail.Transport.send(mimeMessage);
	}
/**
 * @return java.lang.String
 */
	public String getEncodeHexJPEGGraph() throws java.io.IOException {
  
		String Str_resultadoFinal = "";
		String Str_auxiliar = "";
		byte[] byte_resultado = null;

		// Call drawGraph first. This method releases the graphics, so drawGraph
		// must run again before another encode.
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
		com.sun.image.codec.jpeg.JPEGImageEncoder encoder = com.sun.image.codec.jpeg.JPEGCodec.createJPEGEncoder(out);
		encoder.encode(image);
		byte_resultado = out.toByteArray();
		}catch(Exception ex) {
			ex.printStackTrace();
			byte_resultado = null;
		}

		//vamos a hexadecimal
		for (int i=0;i<byte_resultado.length;i++){
			Byte iByte = new Byte(byte_resultado[i]);
			// A negative byte widens to an 8-digit string such as ffffff9c, so only its last two
			// digits are kept; a single digit gets a leading zero.
			Str_auxiliar=Integer.toHexString(iByte.intValue());
			if (Str_auxiliar.length()==1) Str_resultadoFinal=Str_resultadoFinal+"0"+Str_auxiliar;
			else if (Str_auxiliar.length()==2) Str_resultadoFinal=Str_resultadoFinal+Str_auxiliar;
			else Str_resultadoFinal=Str_resultadoFinal+Str_auxiliar.substring(6,8);
		}

		out.close();
		g.dispose();

		return Str_resultadoFinal;
  
	}
/**
 * @return java.lang.String
 * @param vecItem java.util.Vector
 * @param vecValo java.util.Vector
 * @param strFile java.lang.String
 */
	public String itemInsert(Vector vecItem,Vector vecValo, String strFile){

  
		for(int int_nItem=0;int_nItem<vecItem.size();int_nItem++){
			// Replaces every %name% marker with its value; the closing position is the next '%'
			// after the opening one.
			int int_inicio = strFile.indexOf("%"+vecItem.elementAt(int_nItem)+"%");
			while (int_inicio != -1){
				int int_fin = strFile.indexOf('%',int_inicio+1);
				if (vecValo.elementAt(int_nItem)!=null) {
					String strValue = String.valueOf(vecValo.elementAt(int_nItem));
					strFile=strFile.substring(0,int_inicio)+strValue+strFile.substring(int_fin+1,strFile.length());
					// The search resumes after the inserted value, so text inside the value is
					// never matched again. For example, "a %X% b" with X = 5 gives "a 5 b".
					int_inicio = strFile.indexOf("%"+vecItem.elementAt(int_nItem)+"%",int_inicio+strValue.length());      
      
				}
				else {
					// A null value replaces the marker with a single space.
					strFile=strFile.substring(0,int_inicio)+" "+strFile.substring(int_fin+1,strFile.length());
					int_inicio = strFile.indexOf("%"+vecItem.elementAt(int_nItem)+"%",int_inicio+1);
				}
    
			}
		}
		return strFile;  
	}
/**
 * @return java.lang.String
 * @param strPlantName java.lang.String
 */
	public String loadTemplatePart(String strPlantName){

		String strFicheroRTF=null;
		java.io.Reader objfichero=null;
		java.net.URL urlfichero=null;
  
		try {
//obtenemos el fichero   		  
			String strAux = isf.domain.gcrs.ConfigurationManager.getInstance().getReportsURL() + strPlantName.trim();
			urlfichero = new java.net.URL(strAux);
			char[] buffer=new char[128];
    
     
			String strLine=null;
			java.io.Reader inputStreamReader=null;  
			BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(urlfichero.openStream()));
    
			StringBuffer stringBuffer=new StringBuffer();
    
			while (null!=(strLine=bufferedReader.readLine())){
				// readLine drops line terminators, so each line is followed by a newline.
				stringBuffer.append(strLine).append('\n');
			}
			strFicheroRTF=stringBuffer.toString();
			bufferedReader.close();  
    
   
		}//try 
		catch (FileNotFoundException filenotfoundexc) {
			filenotfoundexc.printStackTrace();


		}//filenotfound
		catch (java.io.IOException ioexc) {
			ioexc.printStackTrace();
		}//IOExcepcion  
		// Returns null when the template cannot be opened or read, after the stack trace is
		// printed.
		return  strFicheroRTF;
  
	}
}
