package com.cydenex.ocen.sap.helper;

import com.lowagie.text.pdf.PdfReader;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtSypConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.log.Log;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapReportHelper{
	
	public static String readGlobalCte(Connection conn, String code) throws SQLException{
		//se duplican las comillas simples para que el codigo no altere la condicion
		String safeCode = (code != null) ? code.replace("'", "''") : null;
		// The value is always matched together with MODULOS='SAP'. Only the first matching row is
		// read.
		Vector vRes = CenbdtGlobalCte.search(conn, "GLOBAL_CTE = '"+safeCode+"' and MODULOS='SAP'",null);
		// Missing rows and null values both give "", never null.
		String strCte = "";
		if(!vRes.isEmpty()){
			CenbdtGlobalCte refGlobalCte = (CenbdtGlobalCte)vRes.get(0);
			if(refGlobalCte.getValor()!=null){
				strCte = refGlobalCte.getValor();
			}
			else{
				strCte="";
			}
		}
		else{
			strCte = "";
		}
		return strCte;
	}
		
	public static String getLogoFile(Connection conn)throws Exception{
		
		String lsLogo = "";
			
		// Only the first configuration row is read. If none exists, "" is returned.
		Vector vRes = CenbdtSypConfig.search(conn,"",null);
		if(!vRes.isEmpty()){
			CenbdtSypConfig refConfig = (CenbdtSypConfig) vRes.get(0);
			if(refConfig!=null&&refConfig.getDirCompanyLogo()!=null){
				lsLogo = refConfig.getDirCompanyImage();
				// The ".\images\" prefix is removed so the result is a path relative to that
				// folder.
				if(lsLogo.startsWith(".\\images\\")){
									lsLogo=lsLogo.substring(".\\images\\".length(),lsLogo.length());
				}
			}
				
		}
		return lsLogo;
			
	}

	/**
	 * Column iPos of the target receives column 1 of the matching new row.
	 */
	public static void addMeasure(String[][] strAllMeasurement,	String[][] strNewMeasurement, int iPos) 
	{
		long lMaxRow;
		
		if(strNewMeasurement.length < strAllMeasurement.length)
			lMaxRow = strNewMeasurement.length;
		else
			lMaxRow = strAllMeasurement.length;
			
		for(int i=0;i<lMaxRow;i++)
		{	
			// Rows are matched by position only. Row i is updated only if both first columns hold
			// the same key, and rows past the shorter array are left untouched.
			if(strAllMeasurement[i][0].equals(strNewMeasurement[i][0]))
				strAllMeasurement[i][iPos] = strNewMeasurement[i][1];
		}
			
	}
	
	public static byte[] getImage(Connection conn,long idDocum, String lsPath)
			throws CenBusinessRuleException {
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
		// The result stays null when the read fails before out.toByteArray() runs.
		byte[] byteResultado = null;
		
		try{
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS",
					"DOC_BYTES", "ID_DOCUM =" + idDocum);
			byteResultado = out.toByteArray();

		}catch (SQLException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (BusinessRuleException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (Exception e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}finally{
			//cualquier error se descarta y se devuelve lo obtenido
			return byteResultado;
		}
	}
	
	public static void checkImagePDFMultipage(Connection conn, ResourceBundle bundle, long idDocum) throws Exception{

		PdfReader reader = null;
		byte[] byteResultado = null;
		String docTitle = "Not found";
		String docPath = null;
		String docExt = null;

		// When no document has this id, the method returns without any check.
		CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);
		if(doc != null){
			docTitle = doc.getTituloDocum();
			docPath = doc.getPathDocum();
			// An empty or null path falls back to the file name.
			if(docPath == null || docPath.equals(""))
				docPath = doc.getNombreFichero();
			// The extension is taken from the last dot, and only when a dot appears after the
			// first character. Only a lowercase ".pdf" triggers the page check.
			if(docPath != null && !docPath.equals("") && docPath.indexOf('.') > 0)
				docExt = docPath.substring(docPath.lastIndexOf('.'), docPath.length());
			
			if(".pdf".equals(docExt)){
				byteResultado = getImage(conn, idDocum, null);
				
				reader = new PdfReader(byteResultado);
				
				// A PDF with more than one page is rejected, and the message names the document
				// title.
				if(reader.getNumberOfPages() > 1){
					Object[] msgArgs = {docTitle};
					throw new CenBusinessRuleException(-100,
							"BollErrorImgPDFMultiPage", ((CenSapResourceBundle)bundle).getString("BollErrorImgPDFMultiPage", msgArgs));
				}
			}
		}
	}
	
	//vSelectedMeasure -> R Reservada, P Principal
	public static void getMeasurementForDay(Date dFecha, Vector vFechas, Vector vValores, 
			Vector vReservFecha, Vector vReservValores, Vector vResDates, Vector vResValues, Vector vSelectedMeasure)
	{
		String strRes = "-,--";
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
	    
		calendarFec.setTime(dFecha);
	    
	    lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
		
	    if(!vFechas.isEmpty()){	    
		    	i=0;	    	
			    for(i=0;i<vFechas.size();i++){
			    	
			    	calendarCur.setTime((Date) vFechas.get(i));
			    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
			    	// Days are compared as dd/MM/yyyy strings, so the time of day is ignored.
			    	// Every main reading on that day is appended, not only the first.
			    	if (lsDate.equals(lsCurDate)){
			    		strRes = String.valueOf((Double) vValores.get(i));
			    		bEnc = true;
			    		vResDates.add((Date) vFechas.get(i));
			    		//nel caso siano numeri con la virgola mettiamo al posto del 
			    		//.(punto) la ,(virgola)
			    		strRes = strRes.replace('.',',');
			    		vResValues.add(strRes);
			    		vSelectedMeasure.add("P");
			       }
			    }
		    }
	    
	    if(!vReservFecha.isEmpty()){
		    for(i=0;i<vReservFecha.size();i++){
		    	
		    	calendarCur.setTime((Date) vReservFecha.get(i));
		    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
		    
		    	if (lsDate.equals(lsCurDate)){
		    		strRes = String.valueOf((Double) vReservValores.get(i));
		    		bEnc = true;
		    		// A reserve reading is added only when its exact instant is not already among
		    		// the appended dates.
		    		if(!vResDates.contains((Date)vReservFecha.get(i))){
		    			vResDates.add((Date) vReservFecha.get(i));
		    			//nel caso siano numeri con la virgola mettiamo al posto del 
		    			//.(punto) la ,(virgola)
		    			strRes = strRes.replace('.',',');
		    			vResValues.add(strRes);
			            vSelectedMeasure.add("R");
		    		}
		        }
		    }
    	}
	    // If no reading falls on the day, dFecha is added with the placeholder "-,--" and marked
	    // "P". The three output vectors always grow in step.
	    if(!bEnc){
	    	vResDates.add(dFecha);
    		//nel caso siano numeri con la virgola mettiamo al posto del 
    		//.(punto) la ,(virgola)
	    	strRes = strRes.replace('.',',');
    		vResValues.add(strRes);
            vSelectedMeasure.add("P");
	    }
	}
	
	//Obtiene un solo valor por día
	public static void getMeasureDay(Calendar calendarIni, Calendar calendarEnd, Vector vFechas, Vector vValores,	 
			Vector vResDates, Vector vResValues)
	{
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		Date dFecha = null;
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
	    
		// This loop advances the caller's calendarIni, which ends at or past calendarEnd. The end
		// is exclusive: from day 1 00:00 to day 3 00:00 it visits days 1 and 2. Equal start and
		// end give no days.
		while(calendarIni.getTime().before(calendarEnd.getTime()))
		{
			i=0;
			bEnc = false;
			dFecha = calendarIni.getTime();
			calendarFec.setTime(dFecha);
		    
			lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
			
		    if(!vFechas.isEmpty()){	    
			    	i=0;	    	
				    // Only the first reading of each day is taken. Its time is truncated to
				    // midnight, and the value is copied without formatting.
				    for(i=0;i<vFechas.size()&&!bEnc;i++){
				    	
				    	calendarCur.setTime((Date) vFechas.get(i));
				    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
				    	if (lsDate.equals(lsCurDate)){
				    		bEnc = true;
			    			calendarCur.set(Calendar.HOUR_OF_DAY, 0);
			    			calendarCur.set(Calendar.MINUTE, 0);
			    			calendarCur.set(Calendar.SECOND, 0);
			    			calendarCur.set(Calendar.MILLISECOND, 0);
				    		vResDates.add(calendarCur.getTime());
				    		vResValues.add(vValores.get(i));
				       }
				    }
			    }
		    calendarIni.add(Calendar.DAY_OF_MONTH,1);
		}
	}
	
	//Devuelve la medida reservada del día si no existe una medida principal con valor para ese día
	public static Vector getReservMeasure(Date dFecha, Vector vFechas, Vector vValores, Vector vReservFecha,
			Vector vReservValores)
	{
		Vector vRes = new Vector();
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
		Vector vResultado = null;
	    
		calendarFec.setTime(dFecha);
	    
	    lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
		
	    if(!vFechas.isEmpty()){	    
		    	i=0;	    	
			    // A main reading on the day counts only if its value is non-null. In that case the
			    // method returns null and the reserve list is never searched.
			    for(i=0;i<vFechas.size()&&!bEnc;i++){
			    	
			    	calendarCur.setTime((Date) vFechas.get(i));
			    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
			    	if (lsDate.equals(lsCurDate))
			    		if(vValores.get(i)!=null) 
			    		{
				    		bEnc = true;
			    			vResultado = null;
			    		}
			       }
		    }
	    
		if (!bEnc&&!vReservFecha.isEmpty())
		    for(i=0;i<vReservFecha.size()&&!bEnc;i++){
		    	
		    	calendarCur.setTime((Date) vReservFecha.get(i));
		    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
		    
		    	if (lsDate.equals(lsCurDate))
		    		if(vReservValores.get(i)!=null)
		    		{	
		    			bEnc = true;
		    			vRes.add(0, (Date) vReservFecha.get(i));
		    			vRes.add(1, (Double) vReservValores.get(i));
		    			vResultado = vRes;
		    		}
		    }
		
		// Returns null when no reserve is needed or found. Otherwise it returns a two-element
		// vector: the reserve Date, then its Double.
		return vResultado;
	}
	
	//Obtiene las medidas reservadas (salvo si la medida reservada es "" o -2) y anula su valor
	//cuando en esa hora existe una medida principal con valor o cuando la hora no está entre las principales.
	//Las horas principales que quedan en huecos de más de un día entre reservadas se añaden sin valor
	public static void processReservMeasure(Connection conn, Request request, CensapTemplateItemColumn refItemColumn, CensapTemplatesReport refTempReport,
			Date fIni, Date fFin, Vector vDate, Vector vValue, Vector vFinDateRes, Vector vFinValueRes, Vector vOrigDat, Vector vOrigVal,
			ArrayList alCodsValidacion) throws InvalidResult, InvalidRequest, BusinessRuleException
			{
		
		Vector vTmpA = new Vector();
		Vector vTmpB = new Vector();
		
		// The reserve vectors go through getMeasuresForGraphic only when a reserve measure is set
		// and is neither "" nor "-2". Otherwise the vectors passed in are processed as they are.
		if(!refItemColumn.isNullReservMeasure()&&
			!refItemColumn.getReservMeasure().equals("")&&
			!refItemColumn.getReservMeasure().equals("-2")){
				getMeasuresForGraphic(conn, request, refItemColumn, fIni, fFin, vFinDateRes, vFinValueRes, refTempReport, true, vTmpA, vTmpB, alCodsValidacion, false, false, -1.0);	
			}
			
		int iPos = 0;
		for(int i=0,finDatesResSize=vFinDateRes.size();i<finDatesResSize;i++){
			// Matching uses Date.equals, so a main and a reserve reading match only at the same
			// millisecond. The reserve value is cleared when the main reading exists and is
			// non-null.
			iPos = vOrigDat.indexOf((Date)vFinDateRes.get(i));
			if(iPos>-1){
				if(vOrigVal.get(iPos)!=null){
					vFinValueRes.set(i, null);
				}
			}
			else{
				// A reserve instant that is absent from both the original and the final main dates
				// also loses its value. Its date stays in the list.
				iPos = vDate.indexOf((Date)vFinDateRes.get(i));
				if(iPos==-1){					
					vFinValueRes.set(i,null);
				}
			}
		}
		Vector vDatesBetween = null;
		Vector vResult = null;
		long lDayDif = 0;
		long lIni = 0;
		long lFin = 0;
		long lDatesBetSize = 0;
		// The limit is read once before the loop, so dates appended inside it are never checked
		// for gaps themselves.
		for(int i=0,finDatesResSize=vFinDateRes.size();i<finDatesResSize-1;i++){
			lIni = ((Date)vFinDateRes.get(i)).getTime();
			lFin = ((Date)vFinDateRes.get(i+1)).getTime();
			lDayDif = (lFin-lIni);
			// A gap is longer than 86,400,000 ms (one day). Only main instants strictly inside
			// such a gap are appended, each with a null value.
			if(lDayDif>1000*60*60*24){
				vResult = hasMainMeasures(vOrigDat, vOrigVal, (Date)vFinDateRes.get(i), (Date)vFinDateRes.get(i+1));
				vDatesBetween = (Vector)vResult.get(0);
				if(vDatesBetween!=null){
					lDatesBetSize = vDatesBetween.size();
				}
				for(int k=0;k<lDatesBetSize;k++){
					vFinDateRes.add((Date)vDatesBetween.get(k));
					vFinValueRes.add(null);
				}
			}
		}
		sort(vFinDateRes, vFinValueRes);		
	}
	
	private static Vector hasMainMeasures(Vector vDate, Vector vValue, Date dFIni, Date dFFin){
		
		Date dFecAct = null;
		Vector vDates = new Vector();
		Vector vValues  = new Vector();
		for(int j=0;j<vDate.size();j++){
			dFecAct = (Date)vDate.get(j);
				// Both bounds are exclusive. The early break assumes vDate is in ascending order.
				if(dFecAct.after(dFIni)&&dFecAct.before(dFFin))
				{
					vDates.add(dFecAct);
					vValues.add((Double)vValue.get(j));		
				}
				if(dFecAct.after(dFFin))
					break;
		}
		// Index 0 holds the dates and index 1 the matching values, with nulls kept. Both are empty
		// when nothing lies inside the range.
		Vector vResult = new Vector();
		vResult.add(0,vDates);
		vResult.add(1,vValues);
		return vResult;
	}
	
	public static byte[] getLogo(Connection conn)
	throws CenBusinessRuleException {
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
		byte[] byteResultado = null;
		
		try{
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS",
					"DOC_BYTES", "COD_DOCUM ='VMG-I'");
			byteResultado = out.toByteArray();

		}catch (SQLException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (BusinessRuleException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (Exception e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}finally{
			//cualquier error se descarta y se devuelve lo obtenido
			return byteResultado;
		}
	}
	
	public static String getMeasuresOutOfRange(double dblMin,double dblMax, Vector vDates,Vector vMeasuress,
			 Vector vDatesRes,Vector vMeasuressRes, double[] dMaxMinValues, ResourceBundle bundle){
				
		long lCounter = 1L;
		double dblMaxMeasure = 0.;
		double dblMinMeasure = 0.;
		double dblMeasure = 0.;
		String strMeasureVal = "";
		List vDate = null;
		List vMeasures = null;
		Vector vDateRes = null;
		Vector vMeasuresRes = null;
		Calendar calendar = Calendar.getInstance();
		String strMeasureList = "";
		String strHora = "";
		String strMinuto = "";
			
		// vDates, vMeasuress, vDatesRes and vMeasuressRes are parallel by index, and each inner
		// date list is parallel to its value list.
		for(int j=0;j<vDates.size();j++){
			vDate = (List)vDates.get(j);
			vMeasures = (List)vMeasuress.get(j);
			vDateRes = (Vector)vDatesRes.get(j);
			vMeasuresRes = (Vector)vMeasuressRes.get(j);
		      
			for(int i=0;i<vDate.size();i++){

				calendar.setTime((Date)vDate.get(i));
				//si la medida es null, no se marca fuera de rango
				if(vMeasures.get(i)!=null){	
					dblMeasure = ((Double)vMeasures.get(i)).doubleValue();
										
					// Both bounds are exclusive, so a value equal to dblMin or dblMax is not
					// reported.
					if((dblMeasure<dblMin)||(dblMeasure>dblMax)){
						strMeasureVal = String.valueOf(dblMeasure);
						strHora = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
						if(strHora.length()<2)
							strHora = "0"+strHora;            	
						strMinuto = String.valueOf(calendar.get(Calendar.MINUTE));
						if(strMinuto.length()<2)
							strMinuto = "0"+strMinuto;
						if(lCounter == 1L){
							dblMaxMeasure = dblMeasure;
							dblMinMeasure = dblMeasure;
							// Each entry reads d/M/yyyy HH:mm value. Day and month are not
							// zero-padded, and the hour is 24-hour.
							strMeasureList += calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+strHora+":"+strMinuto+" "
							+strMeasureVal;
						}else{
							if(dblMeasure>dblMaxMeasure)
								dblMaxMeasure = dblMeasure;
							if(dblMeasure<dblMinMeasure)
								dblMinMeasure = dblMeasure;
							strMeasureList += " , "
							+calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+ strHora+":"+strMinuto+" "
							+strMeasureVal;
						}
						lCounter = lCounter + 1L;
					}
				}
			}
			
			for(int i=0;i<vDateRes.size();i++){

				calendar.setTime((Date)vDateRes.get(i));
				if(vMeasuresRes.get(i)!=null){	
					dblMeasure = ((Double)vMeasuresRes.get(i)).doubleValue();
					
					if((dblMeasure<dblMin)||(dblMeasure>dblMax)){
						strMeasureVal = String.valueOf(dblMeasure);
						strHora = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
						if(strHora.length()<2)
							strHora = "0"+strHora;            	
						strMinuto = String.valueOf(calendar.get(Calendar.MINUTE));
						if(strMinuto.length()<2)
							strMinuto = "0"+strMinuto;
						if(lCounter == 1L){
							dblMaxMeasure = dblMeasure;
							dblMinMeasure = dblMeasure;
							strMeasureList += calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+strHora+":"+strMinuto+" "
							+strMeasureVal;
						}else{
							if(dblMeasure>dblMaxMeasure)
								dblMaxMeasure = dblMeasure;
							if(dblMeasure<dblMinMeasure)
								dblMinMeasure = dblMeasure;
							strMeasureList += " , "
							+calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+ strHora+":"+strMinuto+" "
							+strMeasureVal;
						}
						lCounter = lCounter + 1L;
					}
				}
			}
		      
		}		
		// lCounter starts at 1, so after n out-of-range values it holds n+1. The list is replaced
		// by the summary once n reaches 5, and both the message argument and dMaxMinValues[2]
		// receive n+1. With no out-of-range values, min and max stay 0.
		if(lCounter>5L)
		{
			strMeasureList = MessageFormat.format(bundle.getString("ValoreMassimoScala"), lCounter);
			strMeasureVal = String.valueOf(dblMaxMeasure);
			strMeasureList += strMeasureVal;
			strMeasureList += ", "+bundle.getString("ValoreMinimo");
			strMeasureVal = String.valueOf(dblMinMeasure);
			strMeasureList += strMeasureVal;
		}
		dMaxMinValues[0] = dblMinMeasure;
		dMaxMinValues[1] = dblMaxMeasure;
		dMaxMinValues[2] = lCounter;
		return  strMeasureList;
	}
	
}
