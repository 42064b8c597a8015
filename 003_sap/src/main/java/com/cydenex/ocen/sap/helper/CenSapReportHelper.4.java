package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapReportHelper
{

	public static String getCaractEnum(Connection conn,String codigo) throws CenBusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
	
	
		String strCodigo=codigo;
		// A null or empty code is replaced by "-1", so the SQL always has a literal to compare.
		if (strCodigo==null || strCodigo.equals("")) strCodigo="-1";
	
		// Escape quotes so the code cannot break out of the SQL literal
		String lsSql = "select descripcion from cenbdt_v_valores_enumerados where codigo = '" + strCodigo.replace("'", "''") + "'";
		String lsCharact="";
	
		try
		{
			try
			{
				ArrayList result = DynamicQueryObject.executeTempSentence (conn, lsSql);
				if ( !result.isEmpty () )
				{
					RegOutBD stTempRow = null;
	
					stTempRow = (RegOutBD)result.get ( 0 );
					// Only the first row is used if several match.
					lsCharact = stTempRow.getString ();
				}
			}
			catch ( SQLException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "SQL:" + lsSql );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( BusinessRuleException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
		}
		catch ( Throwable e )
		{
			if (lsCharact == null)
				lsCharact = "";
			// Any failure, including the conversions thrown above, ends here and returns what was
			// read so far, or an empty string.
			return lsCharact;
		}
	
		// The row value may be null, and callers always receive a non-null string.
		if (lsCharact == null)
			lsCharact = "";
	
		return lsCharact;
	}

	public static String[][] getAnnotations (Connection conn,long idAnnotation, long tempType, long idArbol, Date fechaIni, Date fechaFin, long lTimeZone) throws CenBusinessRuleException
	{
	
		// Stays null when the query returns no rows.
		String[][] arrAnnotations=null;
	
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
	
		String lsSql = "";
		String lsFecIni="";
		String lsFecFin="";
	
		Calendar calendar = Calendar.getInstance();
	
		calendar.setTime(fechaIni);
	
		// Day and month are not zero-padded, for example "5/3/", which to_date with dd/mm/yyyy
		// still accepts. The Calendar uses the default time zone.
		lsFecIni=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR);
	
		calendar.setTime(fechaFin);
		// One day is added because the query uses a strict "<". This makes the whole end day
		// inclusive; for example, an end day of 31 January becomes "1/2/" of that year.
		calendar.add(Calendar.DAY_OF_MONTH,1);
	
		lsFecFin=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR);
	
		lsSql = "select date_annotation, annotation" + " from censap_annotations" +
		" where  censap_annotations.id_secuencial_elementos = " + idAnnotation+" and date_annotation >= to_date ('"+lsFecIni+"','dd/mm/yyyy')"+" and date_annotation < to_date ('"+lsFecFin+"','dd/mm/yyyy')";
		try
		{
			try
			{
				if (tempType==1) {
					lsSql+=" and flg_report_diag = 1";
				}
				else {
					// tempType 1 selects the diagram flag, the configured event-diagram type
					// selects the event flag, and any other type selects the bulletin flag. A
					// non-numeric constant makes parseInt throw, which ends in the outer catch.
					if (tempType==Integer.parseInt(CenSapReportHelper.readGlobalCte (conn,"SAP_report_type_diagramma_evento" ))) {
						lsSql+=" and flg_report_diag_evt = 1";
					} else {
						lsSql+=" and flg_report_bol = 1";
					}
				}
	
				lsSql+=" order by date_annotation";
	
				SimpleDateFormat df = new SimpleDateFormat ( "dd/MM/yyyy" );
				SimpleDateFormat df2 = new SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss" );
				String dDateAnnotation;
	
				ArrayList result = DynamicQueryObject.executeTempSentence (conn, lsSql);
				if ( result != null && !result.isEmpty () )
				{
					arrAnnotations = new String[result.size ()][2];
	
					RegOutBD stTempRow = null;
	
					for (int i=0;i < result.size ();i++) {
						stTempRow = (RegOutBD)result.get ( i );
	
						// Columns are read in the order of the select list: the first getString
						// yields date_annotation and the second yields annotation.
						dDateAnnotation = stTempRow.getString();
						dDateAnnotation = CenBdiTimeZoneHelper.getInstance ().convertToClientDateByIdTimeZone(dDateAnnotation, lTimeZone);
	
						// The converted date is expected as "yyyy-MM-dd HH:mm:ss", and only the
						// day part is kept. A parse failure ends in the outer catch with the rows
						// filled so far.
						arrAnnotations[i][0] = df.format ( df2.parse(dDateAnnotation));
						arrAnnotations[i][1] = stTempRow.getString ();
					}
				}
			}
			catch ( CenDynamicQueryNoDataFoundException e )
			{
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( SQLException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( BusinessRuleException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
		}
		catch ( Throwable e )
		{
			// Every failure, including the conversions thrown above, ends here, so callers get
			// null or a partly filled array instead of an exception.
			return arrAnnotations;
		}
	  return arrAnnotations;
	}

	public static void getMeasures(Connection conn, Request request, String measureCode,Date dFIni,Date dFFin,Vector vDate,Vector vValue,ArrayList alCodsValidacion) throws InvalidRequest,InvalidResult, BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ArrayList listaMedReading = null;
		CenRqHeaderData stHeader = null;
	
		stHeader = new CenRqHeaderData ( request, conn );
	
		ArrayList listaMedidasRq=null;
			
		listaMedidasRq = new ArrayList ();
		CenBdiMeasureReadingsRequestData measureRead = new CenBdiMeasureReadingsRequestData ();
		// The code must parse as a long, or an unchecked NumberFormatException is thrown.
		Long lCodMedida=new Long(measureCode);
	
		measureRead.setMeasureCode (lCodMedida);
		measureRead.setIniDate (new Timestamp (dFIni.getTime()));
		measureRead.setEndDate (new Timestamp (dFFin.getTime()));
	
		listaMedidasRq.add (measureRead);
	
		try
		{
			listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
		}
		catch ( BusinessRuleException bre )
		{
			logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
			throw bre;
		}
	
		Date dFechaMedida = null;
	
		Iterator it=listaMedReading.iterator();

		while (it.hasNext()) {
	
			CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();
	
			if (elem.getValueIsNull() == false) {
	
				try{
					// A missing quality flag is taken from the PI flag. If that text is not
					// numeric, the flag falls back to the shared temporary code instead of
					// dropping the reading.
					if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
						elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
					}
				}catch(NumberFormatException e){
					elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
				}
	
				// An empty list accepts every reading. Otherwise the flag must be present as a
				// Long, because contains compares with equals, so Integer entries never match.
				// Readings with null values were already skipped. Dates and values are appended in
				// pairs, so both vectors keep the same length.
				if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
					dFechaMedida = elem.getMeasureDate();
					double lValor = elem.getValue();
					vDate.add(dFechaMedida);
					vValue.add(new Double(lValor));
				}
			}
		}
		return;
	}
	/*
	 * Metodo para agregar los puntos aislados.
	 */
		public static void getAislatedPoints(List lDates,
					List lValues,
					Vector vDatesRes,
					Vector vValuesRes,
					Vector vDatesPoint,
					Vector vValuesPoint,
					Vector vDatesPointRes,
					Vector vValuesPointRes)
		{

				int iCont=0;
				int iTotal=0;

				// lValues, vValuesRes and vDatesRes must each have at least lDates.size() entries,
				// since all are indexed by the same position. Worked example: values [5, null, 7,
				// 8] take 5 (its only neighbour is null) but not 7 or 8. A single-entry list
				// always takes its value.
				iTotal=lDates.size();

				/*
				 Recorro las fechas y tomo los puntos aislados.
				 */
		for (iCont=0; iCont<iTotal; iCont++){
				/*
				 Si entre las valores hay algún punto aislado lo tomo.
				 */
			if (lValues.get(iCont) != null){
				//Si es el primer valor y todavía no existe padre solo compara con el siguiente valor para asegurarse de ser un punto aislado.
				if (iCont-1 >= 0){
			 if (iCont+1 < iTotal){
				 //Si no es el siguiente los demás compara también con su anterior.
				 if ((lValues != null)){
				 // A point in the middle is isolated only when both neighbours are null.
				 if (((lValues.get(iCont-1)==null) && (lValues.get(iCont+1)==null))){
				 vDatesPoint.add(lDates.get(iCont));
				 vValuesPoint.add(lValues.get(iCont));
				 }
				 }
			 }
			 else{
				 if (lValues.get(iCont-1)==null){
					 vDatesPoint.add(lDates.get(iCont));
					 vValuesPoint.add(lValues.get(iCont));
				 }
			 }
				}
			else{
				if (iCont+1 < iTotal){
								if (lValues.get(iCont+1)==null){
								vDatesPoint.add(lDates.get(iCont));
								vValuesPoint.add(lValues.get(iCont));
						}
				}
				else{
					vDatesPoint.add(lDates.get(iCont));
								vValuesPoint.add(lValues.get(iCont));
												}
						}
					}
			/*
						 Si entre las reservas hay algún punto aislado lo tomo.
			*/
			if (vValuesRes.get(iCont) != null){
					//Si es el primer valor y todavía no existe padre solo compara con el siguiente valor para asegurarse de ser un punto aislado.
						if (iCont-1 >= 0){
			if (iCont+1 < iTotal){
				//Si no es el siguiente los demás compara también con su anterior.
				if ((vValuesRes != null)){
					if (((vValuesRes.get(iCont-1)==null) && (vValuesRes.get(iCont+1)==null))){
						vDatesPointRes.add(vDatesRes.get(iCont));
						vValuesPointRes.add(vValuesRes.get(iCont));
					}
				}
			}
			else{
				if (vValuesRes.get(iCont-1)==null){
					vDatesPointRes.add(vDatesRes.get(iCont));
					vValuesPointRes.add(vValuesRes.get(iCont));
				}
			}
										}
									else{
											if (iCont+1 < iTotal){
																if (vValuesRes.get(iCont+1)==null){
																vDatesPointRes.add(vDatesRes.get(iCont));
																vValuesPointRes.add(vValuesRes.get(iCont));
															}
										}
										else{
										vDatesPointRes.add(vDatesRes.get(iCont));
																vValuesPointRes.add(vValuesRes.get(iCont));
																	}
											}
						}
		}
	return;
		}

	public static void getMeasuresForGraphic(Connection conn, Request request, CensapTemplateItemColumn refItemColumn,Date dFIni,Date dFFin,Vector vDate,Vector vValue,CensapTemplatesReport refTempReport, boolean booRes, Vector vOrigDat, Vector vOrigVal, ArrayList alCodsValidacion, boolean bDecadal, boolean bFreq, double dIncT) throws InvalidRequest,InvalidResult, BusinessRuleException
	{
			Log logInstance = null;
			logInstance = Log.getInstance();
			Vector		vDateRes = new Vector();
			Vector		vValueRes = new Vector();
			Vector		vType = new Vector();
			Vector		vOriginalDateRes = new Vector();
			Vector		vOriginalValueRes = new Vector();
			long lDap;

	// The DAP is in days, and it falls back to 60 days when the column has none configured.
	if (refItemColumn.isNullDap() == false){
							lDap = refItemColumn.getDap();
							}
						else{
							lDap = 60;
								}
						String measureCode="";
						if (booRes == false){
									measureCode= refItemColumn.getMeasureCode();
			 }
		 else{
						 measureCode= refItemColumn.getReservMeasure();
			}
			ArrayList listaMedReading = null;
			CenRqHeaderData stHeader = null;

			stHeader = new CenRqHeaderData ( request, conn );

			ArrayList listaMedidasRq=null;

			listaMedidasRq = new ArrayList ();
			CenBdiMeasureReadingsRequestData measureRead = new CenBdiMeasureReadingsRequestData ();
			// The code must parse as a long. A non-numeric code throws NumberFormatException,
			// which is unchecked and not covered by the catch below.
			Long lCodMedida=new Long(measureCode);
			measureRead.setMeasureCode (lCodMedida);
			measureRead.setIniDate (new Timestamp (dFIni.getTime()));
			measureRead.setEndDate (new Timestamp (dFFin.getTime()));
			listaMedidasRq.add (measureRead);
			try
			{
				 Log.getInstance().trace("Pido mediciones");
				 listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
				 Log.getInstance().trace("Vuelvo de pedir mediciones");
			}
			catch ( BusinessRuleException bre )
			{
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
				throw bre;
			}
			Log.getInstance().trace("Saliendo 1");

			Date dFechaMedida = null;

	Iterator it=listaMedReading.iterator();

		/*
		 Agregamos punto inicial para marcar inicia sincronizacion.
		 */
	vOrigDat.add(dFIni);
	// The null value marks the start for synchronisation; readings appended after it are sorted
	// together with it.
	vOrigVal.add(null);
	if (booRes)
		vType.add("R");
	else
		vType.add("P");


	while (it.hasNext()) {

				CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();

		if (elem.getValueIsNull() == false) {

						try{
							if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
								elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
						 }
							}catch(NumberFormatException e){
								elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
						 }

			if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
							dFechaMedida = elem.getMeasureDate();
				double lValor = elem.getValue();
							vOrigDat.add(dFechaMedida);
				vOrigVal.add(new Double(lValor));
							if (booRes)
								vType.add("R");
				else
						vType.add("P");
			 }
				}
			}

			/*
			 Ordeno las mediciones de menor a mayor
			 */
	sort (vOrigDat, vOrigVal);
	// The reserve merge runs only for primary (non-reserve), non-decadal columns. Otherwise
	// vDateRes is just a copy of the primary series.
	Log.getInstance().trace("Saliendo 2");
			/*
			 Solo se consultan las reservas si es pluviometro.
			 */
	if ((booRes == false) && (bDecadal == false)){
			/*
						Chequeo si hay punto config de reserva para compararlo o por el contrario hago la comparacion solo con las mediciones de pluviometro.
			*/
						if ((refItemColumn.isNullReservMeasure() == false ) && (refItemColumn.getReservMeasure().equals("")== false) && (refItemColumn.getReservMeasure().equals("-2") == false))
						{
						/*
			 Si el punto tiene configurado un punto de reserva leo las medidas de reservas.
			 */

			int lPos=0;
			listaMedidasRq = null;
			listaMedidasRq = new ArrayList ();
			measureRead = new CenBdiMeasureReadingsRequestData ();
			lCodMedida=new Long(refItemColumn.getReservMeasure());
			measureRead.setMeasureCode (lCodMedida);
			measureRead.setIniDate (new Timestamp (dFIni.getTime()));
			measureRead.setEndDate (new Timestamp (dFFin.getTime()));
			listaMedidasRq.add (measureRead);
			try
			{
						 listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
			}
			catch ( BusinessRuleException bre )
			{
						logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
						throw bre;
			}

			it=listaMedReading.iterator();

			while (it.hasNext()) {

						CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();

				if (elem.getValueIsNull() == false) {

				try{
									if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
										elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
							}
				}catch(NumberFormatException e){
									elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
							}

						if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
										dFechaMedida = elem.getMeasureDate();
										double lValor = elem.getValue();
										vOriginalDateRes.add(dFechaMedida);
							vOriginalValueRes.add(new Double(lValor));
									}
				}
			}

			// A dIncT of -1 turns off the frequency selection even when bFreq is set.
			if (bFreq && (Double.compare(dIncT, -1) != 0)) {
				selectMeasuresFrequenze (dIncT, dFIni, dFFin, vOrigDat, vOrigVal, vOriginalDateRes, vOriginalValueRes);
			}

				/*
				 Genero la lista con las mediciones de reserva no comprendidas entre las mediciones de pluviometro.
				 */
			for (int i=0; i < vOrigVal.size () ; i++)
			{
				vDateRes.add (vOrigDat.get (i));
				vValueRes.add (vOrigVal.get (i));
			}
			for (int i=0; i < vOriginalDateRes.size () ; i++)
			{
					dFechaMedida = (Date) vOriginalDateRes.get (i);
					double lValor = ((Double) vOriginalValueRes.get (i)).doubleValue ();
					boolean bEnc=false;
					Date dIni=null;
					Date dFin=null;
					if (vOrigDat.size() > 1){
						// Index 0 is skipped because it holds the dFIni entry added before the
						// readings were appended. A reserve reading that matches no case for this
						// pair moves on to the next pair.
						for (lPos=1; (lPos < vOrigDat.size()) && (bEnc == false); lPos++){
							dIni = (Date)vOrigDat.get(lPos);
							if (lPos+1 < vOrigDat.size()){
								dFin = (Date)vOrigDat.get(lPos+1);
							}else{
								dFin=null;
							}

							if (dFechaMedida.before(dIni)){
								bEnc=true;
								/*
								 Si el punto de reserva estaba antes del arranque del punto de pluviometro mas un DAP sumo la reserva.
								 */
								if (dIni.getTime() > (dFIni.getTime()+(lDap*24*60*60*1000))){
									vDateRes.add(dFechaMedida);
									vValueRes.add(new Double(lValor));
									vType.add("R");
								}
							}else{
								if (dFechaMedida.equals(dIni)){
									bEnc=true;
									/*
									 Si la medicion de reserva tiene la misma hora de una medicion de pluvi es porque se cayo el pluvi por lo cual tomo el valor de la reserva.
									 */
									if (vOrigVal.get(lPos)==null){
										vDateRes.add(dFechaMedida);
										vValueRes.add(new Double(lValor));
										vType.add("R");
									}
								}
								else{
									/*
									 Si el punto de reserva estaba despues del ultimo del punto pluvi lo sumo si mi fecha final es menor al ultimo del pluvi mas los dias de dap.
									 ya que si no los dias de pluvi dentro del dap fueron sumados y la caida el los siguientes es lo que no me permite tomar la reserva.
									 */
									if (dFin == null){
										bEnc=true;
										if (dFFin.getTime() > (dIni.getTime()+(lDap*24*60*60*1000))){
											vDateRes.add(dFechaMedida);
											vValueRes.add(new Double(lValor));
											vType.add("R");
										}
									}else{
										/*
										 Si la reserva es mayor al ultimo punto del punto pluvi y es menor al siguiente punto pluvi y el siguiente punto pluvi es mayor a
										 la fecha del punto pluvi anterior mas los dias de DAP sumo el punto de reserva.
										 */
									if (dFechaMedida.before(dFin)){
										bEnc=true;
										if (dFin.getTime() > (dIni.getTime()+(lDap*24*60*60*1000))){
											vDateRes.add(dFechaMedida);
											vValueRes.add(new Double(lValor));
											vType.add("R");
										}
									}
								}
							}
						}
						}
					}else{
						// Only the start entry is present, meaning there are no primary readings,
						// so every reserve reading is kept.
						vDateRes.add(dFechaMedida);
						vValueRes.add(new Double(lValor));
						vType.add("R");
					}
				}
				}
			else
			{
			/*
			 Si no hay configurado punto de reserva para este punto cargo las mediciones de reserva con las mismas fechas que las mediciones de pluviometro.
			 */
			if (bFreq && (Double.compare(dIncT, -1) != 0)) {
					selectMeasuresFrequenze (dIncT, dFIni, dFFin, vOrigDat, vOrigVal, vOriginalDateRes, vOriginalValueRes);
			}

			for (int i=0; i < vOrigVal.size () ; i++)
			{
				vDateRes.add (vOrigDat.get (i));
							vValueRes.add (vOrigVal.get (i));
						}
				 	}
				}
			else
			{
			 for (int i=0; i < vOrigVal.size () ; i++)
			 {
				vDateRes.add (vOrigDat.get (i));
				vValueRes.add (vOrigVal.get (i));
				}
			}
		Log.getInstance().trace("Saliendo 3");
								/*
			 Agregamos punto final para marcar fin de sincronizacion.
			 */
			vDateRes.add(dFFin);
			// This null end entry is what carries the fill loop below up to dFFin, and it becomes
			// the value of the last vDate entry.
			vValueRes.add(null);

			vOrigDat.add(dFFin);
	vOrigVal.add(null);

						if (booRes)
								vType.add("R");
		else
							vType.add("P");

		/*
		 Agregamos punto inicial para marcar inicia sincronizacion.
		 */
	vDate.add(dFIni);
	vValue.add(null);

			if (booRes)
				vType.add("R");
		else
				vType.add("P");
								/*
			 Agrego todas las mediciones tanto de la reserva como de pluviometro sincronizadas dias de dap
			 */
	sort (vDateRes, vValueRes);

	int iSize = vDateRes.size ();
	// From here lDap holds milliseconds instead of days, so any new code after this line must not
	// multiply it by 24*60*60*1000 again; code above it expects days.
	lDap=lDap*24*60*60*1000;
	long lMiliIni=0;
	long lMiliEnd=0;
				long lMiliDap=0;

				for (int i=1; i < iSize ; i++)
		{
		lMiliIni = ((Date)vDateRes.get (i - 1)).getTime ();
		lMiliEnd = ((Date)vDateRes.get (i)).getTime ();
		// Worked example: with the default 60-day DAP, points on day 0 and day 100 leave a gap
		// wider than 60 days, so null entries are added for days 1 to 99 before the day-100 point.
		// Points on day 0 and day 40 add no fillers.
		lMiliDap = lMiliIni + lDap;

		/*
		 Si la fecha de la primer medicion mas el dap es menor a la segunda significa que sus dias DAP no son compartidos por otra fecha de ahi se rellena.
		 */
		if ( lMiliDap < lMiliEnd){
			/*
			 Agrego un valor null con fecha un dia siguiente a la medicion hasta la fecha de la medicion siguiente -1 dia por esto de incrementar 24hs.
			 */
			for (lMiliIni+=24*60*60*1000; lMiliIni < lMiliEnd; lMiliIni+=24*60*60*1000){
							vDate.add(new Date (lMiliIni));
								vValue.add(null);
							if (booRes)
								vType.add("R");
						else
								vType.add("P");
			}
		}
		/*
		 Agrego un valor de la fecha de la mediciones si la medicion es la primera se la agrego como la siguiente si no directamente.
		 */
		if (i > 1){
			/*
			 Si es una fecha final y esta habilitado para recursos evento mostrar hasta las 00:00 le resto un milisegundo para que no se encime con el inicial del recurso evento siguiente cayendo en el mismo slice
			 */
			if ((lMiliEnd == dFFin.getTime()) && (CenBdiShared.getSAPDiagrammaEventTrimValueHour())){
		 // The 1 ms trim applies only to a point whose time equals dFIni's counterpart dFFin
		 // exactly.
		 vDate.add(new Date (lMiliEnd-1));
						 }else{
						vDate.add(new Date (lMiliEnd));
						}
			vValue.add((Double)vValueRes.get(i));

			if (booRes)
				vType.add("R");
			else
				vType.add("P");
								}
		else{
						/*
						 Si vDate no incluye aun la fecha inicial ni esta toqueteada la primera medicion la agrego a vDate si no seteo su valor y tipo con la fecha de la primera medicion.
						 */
			if (dFIni.equals(vDateRes.get(i))== false){
											vDate.add(new Date (lMiliEnd));
										vValue.add((Double)vValueRes.get(i));

								if (booRes)
											vType.add("R");
									else
											vType.add("P");
			}else{
											// The first measurement falls exactly on dFIni, so it
											// overwrites the start entry at index 0 instead of
											// adding a second entry with the same date. This
											// assumes vDate and vValue were empty on entry;
											// otherwise a caller's own first entry is overwritten.
											vValue.set(0, (Double)vValueRes.get(i));

										if (booRes)
									vType.set(0, "R");
								else
										vType.set(0, "P");
							}
				}
	}
	Log.getInstance().trace("Saliendo 4");
	return;
	}

}
