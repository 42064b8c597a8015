/*
 * Updates counter readings from a request. For each counter measure in the request, it may rewrite
 * the stored order of that counter's configuration row. For entries flagged as modified, it builds
 * reading values plus block, unblock and reliability-attribute records. executeBusiness runs
 * updateMeasurements on the request's connection and turns each declared failure type into a
 * CenBusinessRuleException with code -100. updateMeasurements gathers per-entry work into lists
 * during one loop, applies it through CenBdiMeasurementHelper in a fixed order, then commits. It
 * stores a response that echoes the measure codes on the ExecuteObject, where getResult later
 * reads it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementResultData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiUserValidationData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfigCounter;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateMeasurementRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateMeasurementResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateMeasurementRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateMeasurementResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public final class CenOpeCounterUpdate extends CenOpeStandardService
{
	public CenOpeCounterUpdate()
	{

	}

    public String toString()
    {
        return com.cydenex.ocen.util.ObjectAnalyzer.toString(this, false, true);
    }

	/**
	 * Entry point of the service: all work happens in updateMeasurements, and this method only
	 * translates failures into CenBusinessRuleException with a localized message looked up by
	 * bundle key.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		java.sql.Connection conn = object.getConnection();
		try{
			updateMeasurements(object,conn);
		}
		catch (java.sql.SQLException e)
		{
			final String KEY="ErrorWhileExecutingMethod";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
		} 
		catch(BusinessRuleException e)
		{
			// Unlike the other branches, no bundle lookup happens here: the exception's own
			// description is used as both key and message.
			throw new CenBusinessRuleException(-100,e.getErrorDescription(),e.getErrorDescription()); 
		}
		catch(InvalidResult e)
		{
			final String KEY="InvalidXMLFormat";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(1));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		}
		catch(InvalidRequest e)
		{
			// Only this branch prints the stack trace before converting; the others rely on the
			// converted exception alone.
			e.printStackTrace();
			final String KEY="InvalidXMLFormat";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e)
		{
			final String KEY="CorruptedRegister";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		}
		catch (MissingMandatoryFieldException e) 
		{
			final String KEY="InvalidXMLFormat";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		}
		catch (InvalidValueFormatException e) 
		{
			final String KEY="InvalidXMLFormat";
			final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		} 

		catch (GcqsQuerySystemException e) 
		{
				final String KEY="ErrorWhileExecutingMethod";
				final String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
				throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);		
		}
		finally{
			// Runs on success as well as failure. On an error path it discards whatever is still
			// uncommitted on this connection. Setting conn to null only clears the local variable.
			try{
				if(conn != null){
					conn.rollback();
					conn = null;
				}
			}
			catch(SQLException e1){
				e1.printStackTrace();
			}
		}
	}
    //	------------------------------------------------------------------
    //	Public Members
    //	------------------------------------------------------------------
    /**
     * 
     * @return isf.servlets.Result
     */
    public isf.servlets.Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        // Returns what updateMeasurements stored with setBusinessObject, so it is meaningful only
        // after executeBusiness has completed normally.
        ICenOpeUpdateMeasurementResult result =
            (ICenOpeUpdateMeasurementResult) object.getBusinessObject();
        return result;
    }
    //	------------------------------------------------------------------
    //	Private Members
    //	------------------------------------------------------------------
    private static void updateMeasurements(ExecuteObject object, java.sql.Connection _conn)
        throws  
            BusinessRuleException,
            MissingMandatoryFieldException,
            InvalidValueFormatException,
            InvalidRequest,
            InvalidResult,
            SQLException,
            GcgcCorruptedRegisterException,
            IllegalArgumentException,
            GcqsQuerySystemException 
       
    {
		// Reads every counter measure in the request, sorts the modified ones into manual or
		// calculated readings, block or unblock records and reliability records, then applies them
		// in order: attributes, attribute deletions, unblocking, inserts, reblocking, and finally
		// a commit.
		final String _BDIBundleClassName="com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
		// Messages for the BDI helpers are resolved in the request's locale; this bundle is passed
		// to the attribute and block helper calls.
		ResourceBundle bundleBDI   = ResourceBundle.getBundle(_BDIBundleClassName,object.getBundle().getLocale());
		// After an insertion, index 0, 1 and 2 hold the getInsertada, getRechazada and
		// getBloqueada flags of the last insertion summary.
		boolean[] bResultado = new boolean[3]; 
		boolean booResult = false;
		String strCodFiabilidad=null;
		boolean boValid = false;
    	// Carries the shared connection and the requesting user's identity, language, profile and
    	// country into each helper call.
    	CenRqHeaderData header = new CenRqHeaderData();
    	header.setConn(_conn);
		header.setUser(object.getRequest().getUser());
		header.setLanguage( object.getRequest().getLanguage());
		header.setProfile( object.getRequest().getProfile());
		header.setCountry(object.getRequest().getCountry());
    

        ICenOpeUpdateMeasurementResult result = null;
        ICenOpeUpdateMeasurementRequest.Global globalNode = null;
        ICenOpeUpdateMeasurementRequest.Global.CounterMeasure counterMea = null;
        CenbdmMedidas cenbdmMedida = null;
        int intNMeasure = 0;

        CenOpeUpdateMeasurementRequestDOMImpl request =
            (CenOpeUpdateMeasurementRequestDOMImpl) object.getRequest();
        // Fails with MissingMandatoryFieldException before any database access if required request
        // fields are absent.
        request.validateMandatoryFields();

        globalNode = request.getGlobal();
        intNMeasure = globalNode.getCounterMeasureCount();
		List lDataManual = new ArrayList();
		List lDataCalc = new ArrayList();
		// These lists are created as Vector because the helper calls below cast them to Vector,
		// while the two reading lists are cast to ArrayList; changing either type breaks those
		// casts.
		List listBlock = new Vector(intNMeasure);
		List listUnBlock = new Vector(intNMeasure);
		List listFiab = new Vector(intNMeasure);
		Vector eltos = new Vector();
		Vector eltos2 = new Vector();
		List listFiab2 = new Vector(intNMeasure);
        CenbdmMedicionesAttrMed attrMedPers=null;	
        CenopeConfigCounter conf=null;
        CenBdiInsertMeasurementData cInsertMeasureData = null;
        CenBdiInsertMeasurementResultData insertMeasurementResultData = null;
		boolean bChange=false;
		ArrayList lstResult = null;

		// Walks the entries from last to first, so every collected list ends up in reverse request
		// order.
		for (int i = intNMeasure -1; i >= 0; i--){
        		
        counterMea = globalNode.getCounterMeasure(i);
            // An entry whose measure code is not found is skipped entirely, but buildResult still
            // echoes its code in the response.
            cenbdmMedida = CenbdmMedidas.read(_conn, counterMea.getCodMeasure());
            if (cenbdmMedida != null){
                // The order update is independent of the Modificado flag, so an entry can change
                // its order without changing any reading.
                if (counterMea.getOrdenModif().equals("S")){
                
					String strWhereConf = new String("COD_PARAMETRO_PI = "+counterMea.getCodMeasure());
					eltos2=CenopeConfigCounter.search(_conn,strWhereConf,"");
					if (eltos2!=null && eltos2.size() > 0){
						// Only the first configuration row matching the measure code is updated;
						// when none matches, nothing happens.
						conf=(CenopeConfigCounter)eltos2.elementAt(0);  
						conf.setNumOrden(counterMea.getOrden());
						conf.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
						conf.setFecHorActExtended(
						new Date(new java.util.Date().getTime()));
						// This update uses object.getConnection() rather than _conn, and its
						// changes become permanent with the commit near the end.
						conf.update(object.getConnection());
					}
				}
				if (counterMea.getModificado().equals("S"))
				{
					// Set once any entry is modified; it gates the whole helper phase below.
					bChange=true;
					CenBdiMeasureReadingsValuesData dAux = setMesuarement(counterMea, cenbdmMedida);	
				
					//Si no es dato calculado ni atributo ficticio se añade a manual; si no, a pendiente de calculo
					if (cenbdmMedida.getCodOrigen() != CenOpeShared.getTipoCalc().longValue()  && counterMea.getIdAtrFiabilidad() != CenOpeShared.getAttrFicticio() ){                    
						lDataManual.add(dAux);
					}else{
						lDataCalc.add(dAux);
					}
            Calendar calen = Calendar.getInstance();
            calen.setTimeInMillis(dAux.getMeasureDate().getTime());
            // A converted year outside 1900 to 2050 is only logged with the raw date and the
            // request XML; the reading has already been queued and is still inserted.
            if (calen.get(Calendar.YEAR)>2050 || calen.get(Calendar.YEAR)<1900){                               
						Log.getInstance().error("FSS[contadores] - Fecha rara:"+counterMea.getMeasurementDate().toString());    
						Log.getInstance().error("FSS[contadores] - Fecha rara despues de cambio horario:"+dAux.getMeasureDate());    
						Log.getInstance().error("FSS[contadores] - XML de entrada:"+object.getRequest().toString());
            }
                    boValid = counterMea.getConvalidada();
					
					// Validated entries go to listBlock and the rest to listUnBlock, and both use
					// the same record built by setBlocked.
					if (boValid==true){		
						listBlock.add(setBlocked(counterMea, cenbdmMedida));
                    }else{
						listUnBlock.add(setBlocked(counterMea, cenbdmMedida));
                    }
					
					strCodFiabilidad = counterMea.getCodFiabilidad();

					// A non-empty reliability code is applied directly. A null or empty code makes
					// the code look up the reliability attribute already stored for that day, so
					// it can be removed.
					if (strCodFiabilidad != null && strCodFiabilidad.length() > 0 ){
						listFiab.add(setReliability(counterMea, strCodFiabilidad, cenbdmMedida));
					}
					else{
						Calendar cal = Calendar.getInstance();
						java.util.Date dtConverted = null;                    
						dtConverted = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(counterMea.getMeasurementDate(), cenbdmMedida.getIdZonaHoraria());
						cal.setTime(dtConverted);
						// Builds YYYY/MM/DD from the server-side date, zero-padding month and day.
						// For example, a zero-based MONTH of 2 becomes "/03", and a day of 5
						// becomes "/05".
						String StrDate = cal.get(Calendar.YEAR)+"";
						if (cal.get(Calendar.MONTH)+ 1 < 10 ){
							StrDate = StrDate + "/0"+(cal.get(Calendar.MONTH)+1);
						}
						else{
							StrDate = StrDate + "/"+(cal.get(Calendar.MONTH)+1);
						}
						if (cal.get(Calendar.DAY_OF_MONTH)< 10 ){
							StrDate = StrDate + "/0"+cal.get(Calendar.DAY_OF_MONTH);
						}
						else{
							StrDate = StrDate + "/"+ cal.get(Calendar.DAY_OF_MONTH);
						}
                    
						// Selects attribute rows of this measure whose FECHA_DESDE to FECHA_HASTA
						// range contains that day.
						String strWhere = new String("COD_MEDIDA = "+counterMea.getCodMeasure()+  " AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" + " AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')");
						eltos=CenbdmMedicionesAttrMed.search(_conn,strWhere,"");
                    
                    
						if (eltos!=null && eltos.size() > 0){
							// Only the first matching row is used. Its attribute code becomes the
							// record value, while the record's attribute code still comes from the
							// request entry. These records go to delAttrMeasurement.
							attrMedPers=(CenbdmMedicionesAttrMed)eltos.elementAt(0);  
							long lFiabAttr = attrMedPers.getCodAttr();
							listFiab2.add(setReliability(counterMea, (new Long(lFiabAttr)).toString(), cenbdmMedida));
						}
					}
				}	
			 }
		}
		
		// Options shared by both insertion calls; only PendingCalc differs between the manual and
		// the calculated call.
		cInsertMeasureData= new CenBdiInsertMeasurementData();
		cInsertMeasureData.setOnLine(true);
		cInsertMeasureData.setPendingCalc(false);
		cInsertMeasureData.setCalcAtEnd(true);
		cInsertMeasureData.setModificaFlag(1L);
		cInsertMeasureData.setFlagPI(0);
		cInsertMeasureData.setDoCommits(true);
		cInsertMeasureData.setIgnoreBlockades(false);
		cInsertMeasureData.setTypePending(3);
		cInsertMeasureData.setAllowNullValueInsertions(true);
		cInsertMeasureData.setForceCalc(true);
		// With no modified entry, no helper is called, but the commit and the response still
		// happen.
		if (bChange){	
			boolean bInsert = false;
			long lcodMeasure=0;
			long lcodParam=0;
			long lcodPerid=0;
			String strWhere=null;
			List vecElements=null;
			int intNumElements=0;
			java.util.Date dtFechaModMedida=null;
			Boolean boINTERFAZ54ENEL = new Boolean(CenBdiShared.getCMBActivateInterfaz54Enel());
		/////////////////ATRIBUTOS
		booResult = CenBdiMeasurementHelper.attrMeasurement(header, (Vector) listFiab, bundleBDI);
		booResult = CenBdiMeasurementHelper.delAttrMeasurement(header, (Vector) listFiab2);

		// Validated readings are unblocked here as well as the unvalidated ones. They are blocked
		// again only after the inserts, so the inserts, which run with IgnoreBlockades false,
		// never meet a block that this request is about to apply.
		booResult = CenBdiMeasurementHelper.unblockMeasurement(header, (Vector) listUnBlock, bundleBDI);
		booResult = CenBdiMeasurementHelper.unblockMeasurement(header, (Vector) listBlock, bundleBDI);
		/////////////////INSERCION DE MEDIDAS MANUALES
		if (lDataManual.size()>0 &&  lDataManual!=null ){
			cInsertMeasureData.setPendingCalc(false);
			lstResult =CenBdiMeasurementHelper.insertMeasurement(header, (ArrayList) lDataManual, cInsertMeasureData);
			insertMeasurementResultData = (CenBdiInsertMeasurementResultData)lstResult.get(lstResult.size()-1);
			bResultado[0]=insertMeasurementResultData.getInsertada();
			bResultado[1]=insertMeasurementResultData.getRechazada();
			bResultado[2]=insertMeasurementResultData.getBloqueada();
			}
			
		/////////////////INSERCION DE MEDIDAS CALCULADAS
		if (lDataCalc.size()>0 && lDataCalc!=null)
			{
			// Calculated or fictitious-attribute readings are inserted with PendingCalc true. When
			// both lists are non-empty, these flags overwrite the ones from the manual call.
			cInsertMeasureData.setPendingCalc(true);
			lstResult =CenBdiMeasurementHelper.insertMeasurement(header, (ArrayList) lDataCalc, cInsertMeasureData);
			insertMeasurementResultData = (CenBdiInsertMeasurementResultData)lstResult.get(lstResult.size()-1);
			bResultado[0]=insertMeasurementResultData.getInsertada();
			bResultado[1]=insertMeasurementResultData.getRechazada();
			bResultado[2]=insertMeasurementResultData.getBloqueada();
			}
			
		/////////////////BLOQUEOS
		bInsert = bResultado[0];		
		// Restores the block on the readings the request marked as validated.
		booResult = CenBdiMeasurementHelper.blockMeasurement(header, (Vector) listBlock, bundleBDI);
		}
		// Makes permanent the configuration order updates and any work the helpers left
		// uncommitted on this connection.
		_conn.commit();
		result = buildResult(globalNode);
        object.setBusinessObject(result);
		// Flushes the log buffer once the response is stored.
		Log.getInstance().dump();
	}



	/**
	 * Builds one reading for insertion, using the measure's type and a date moved from the
	 * measure's time zone to server time.
	 */
	private static CenBdiMeasureReadingsValuesData setMesuarement(ICenOpeUpdateMeasurementRequest.Global.CounterMeasure counterMea,CenbdmMedidas cenbdmMedida) throws InvalidRequest{

		CenBdiMeasureReadingsValuesData measureData = new CenBdiMeasureReadingsValuesData();
		java.util.Date dtConverted = null;
	
		measureData.setMeasureCode(counterMea.getCodMeasure());
            measureData.setMeasureType(cenbdmMedida.getCodTipoMedida());
		measureData.setFlagOK(1);
		dtConverted = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(counterMea.getMeasurementDate(), cenbdmMedida.getIdZonaHoraria());
		measureData.setMeasureDate(new Timestamp(dtConverted.getTime()));
		// A null value is left unset on the reading; the insertion options allow null values to be
		// inserted.
		if (counterMea.getValue() != null){
			measureData.setValue(counterMea.getValue());
		}
		// Calendar offset is fixed at 0, and the reading and turn fields are reset through their
		// init methods before insertion.
		measureData.setCalendarDespl(0);
		measureData.initReading();		
		measureData.initTurnNumber();
		return measureData;	
	}
	
	/**
	 * Builds a block attribute record covering the reading's hour up to the next midnight.
	 * Attribute code and value come from shared configuration.
	 */
	private static CenBdiUserValidationData setBlocked(ICenOpeUpdateMeasurementRequest.Global.CounterMeasure counterMea,CenbdmMedidas cenbdmMedida) throws InvalidRequest, CenBusinessRuleException{
		java.util.Date dtConverted = null;
		CenBdiUserValidationData data = new CenBdiUserValidationData();

		// Long.parseLong throws NumberFormatException if the configured attribute code is not
		// numeric.
		data.setAttrCode(Long.parseLong(CenBdiShared.getAttrBlockedMeasurement()));
		data.setMeasureCode(counterMea.getCodMeasure());
		dtConverted = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(counterMea.getMeasurementDate(), cenbdmMedida.getIdZonaHoraria());
		calculateDates(new Timestamp(dtConverted.getTime()), data);
		data.setAttrValue(CenBdiShared.getValAttrBlockedMeasurement());
		
		return data;
	}

	/**
	 * Builds a reliability attribute record whose value is the given code. Callers pass either the
	 * request's code or a code read from a stored attribute row.
	 */
	private static CenBdiUserValidationData setReliability(ICenOpeUpdateMeasurementRequest.Global.CounterMeasure counterMea,String strCodFiabilidad, CenbdmMedidas cenbdmMedida) throws InvalidRequest{
		CenBdiUserValidationData dataFiab = new CenBdiUserValidationData();
		java.util.Date dtConverted = null;

		dtConverted = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(counterMea.getMeasurementDate(), cenbdmMedida.getIdZonaHoraria());
		// The attribute code always comes from the request entry, whichever value the caller
		// supplies.
		long idFIABILIDAD = counterMea.getIdAtrFiabilidad();				
		dataFiab.setAttrCode(idFIABILIDAD);
		dataFiab.setMeasureCode(counterMea.getCodMeasure());
		calculateDates(new Timestamp(dtConverted.getTime()), dataFiab);
		dataFiab.setAttrValue(strCodFiabilidad);

		return dataFiab;
	}
	/**
     * 
     * @return com.cydenex.ocen.operacion.servlets.CenOpeUpdateMeasurementResultDOMImpl
     * @exception GcqsQuerySystemException 
     * @exception SQLException 
     * @exception CenBusinessRuleException 
     * @exception InvalidRequest 
     * @exception InvalidResult 
     * @exception BusinessRuleException 
     */
	private static CenOpeUpdateMeasurementResultDOMImpl buildResult(ICenOpeUpdateMeasurementRequest.Global globalNode) 
		throws 
			GcqsQuerySystemException,
        	SQLException,
        	CenBusinessRuleException,
        	InvalidRequest,
        	InvalidResult,
			BusinessRuleException
	{
		// Builds the response from the request alone: one entry per counter measure, in request
		// order, holding only its measure code and no per-entry outcome.
		ICenOpeUpdateMeasurementRequest.Global.CounterMeasure counterMea = null;
		CenOpeUpdateMeasurementResultDOMImpl result =
            new CenOpeUpdateMeasurementResultDOMImpl();
        ICenOpeUpdateMeasurementResult.Global global =
            new ICenOpeUpdateMeasurementResult.Global();


		int INTNMEASURE = globalNode.getCounterMeasureCount();
		ICenOpeUpdateMeasurementResult.Global.CounterMeasure cmSet = null;
		for (int i = 0; i < INTNMEASURE; i++){
			counterMea = globalNode.getCounterMeasure(i);
			cmSet =	new ICenOpeUpdateMeasurementResult.Global.CounterMeasure();
			cmSet.setCodMeasure(counterMea.getCodMeasure());
			global.addCounterMeasure(cmSet);
        }
        result.setGlobal(global);
        return result;
    }

     /** Sets the validity range of the data: from the hour of the reference date to the start of the next day */
     private static void calculateDates(Timestamp tsFecHorRef, CenBdiUserValidationData data)
     {
     	 // Sets the validity range of the record. The start is the reference hour with minutes,
     	 // seconds and milliseconds at zero; the end is midnight starting the following day.
     	 Calendar cal = GregorianCalendar.getInstance();
     	 cal.setTime(new java.util.Date(tsFecHorRef.getTime()));

     	 /** Calculate the next calendar day */
     	 Calendar nextcal = GregorianCalendar.getInstance();
     	 nextcal.setTime(new java.util.Date(tsFecHorRef.getTime()));
		 if (isLastDayOfYear((GregorianCalendar)nextcal))
		 {
		 	/** Last day of this year. Calc next year January first */
			/** Sum one day to day of year: is january first next year */
		 	nextcal.roll(GregorianCalendar.DAY_OF_YEAR,true);
			/** Sum one year to year: is next year */
			nextcal.roll(GregorianCalendar.YEAR,true);
		 }
		 else
			 nextcal.roll(GregorianCalendar.DAY_OF_YEAR,true);

     	 /** Init calendar */
     	 Calendar initcal = GregorianCalendar.getInstance();
     	 // For example, a reference time of 14:37:12 on day 10 gives a start of 14:00:00.000 on
     	 // day 10.
     	 initcal.set(GregorianCalendar.MONTH, cal.get(GregorianCalendar.MONTH));
     	 initcal.set(GregorianCalendar.DAY_OF_MONTH, cal.get(GregorianCalendar.DAY_OF_MONTH));
     	 initcal.set(GregorianCalendar.YEAR, cal.get(GregorianCalendar.YEAR));
     	 initcal.set(GregorianCalendar.HOUR_OF_DAY,cal.get(GregorianCalendar.HOUR_OF_DAY));
     	 initcal.set(GregorianCalendar.MINUTE, cal.getActualMinimum(GregorianCalendar.MINUTE));
     	 initcal.set(GregorianCalendar.SECOND, cal.getActualMinimum(GregorianCalendar.SECOND));
     	 initcal.set(GregorianCalendar.MILLISECOND, cal.getActualMinimum(GregorianCalendar.MILLISECOND));
 
     	 /** End calendar */
     	 Calendar endcal = GregorianCalendar.getInstance();
     	 endcal.set(GregorianCalendar.MONTH, cal.get(GregorianCalendar.MONTH));
     	 endcal.set(GregorianCalendar.DAY_OF_MONTH, cal.get(GregorianCalendar.DAY_OF_MONTH));
     	 endcal.set(GregorianCalendar.YEAR, cal.get(GregorianCalendar.YEAR));
     	 // Adding one to the day relies on the calendar being lenient: day 31 of a 31-day month
     	 // rolls over to day 1 of the next month, so the same example ends at 00:00 on day 11.
     	 endcal.set(GregorianCalendar.DAY_OF_MONTH, endcal.get(GregorianCalendar.DAY_OF_MONTH)+1);
     	 endcal.set(GregorianCalendar.HOUR_OF_DAY,cal.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
 		endcal.set(GregorianCalendar.MINUTE, cal.getActualMinimum(GregorianCalendar.MINUTE));
 		endcal.set(GregorianCalendar.SECOND, cal.getActualMinimum(GregorianCalendar.SECOND));
 		endcal.set(GregorianCalendar.MILLISECOND, cal.getActualMinimum(GregorianCalendar.MILLISECOND));

 		data.setForDate(new Timestamp(initcal.getTime().getTime()));
 		data.setToDate(new Timestamp(endcal.getTime().getTime()));
 	 }


	 /**
	  *Indica si se trata del ultimo dia del año
	  *
	  */
	 private static boolean isLastDayOfYear(GregorianCalendar cal)
	 {
	 	// Returns true only when the day equals its month's maximum and the month is the year's
	 	// last month: day 31 in month 11 (zero-based, December) gives 31 == 31 and 11 == 11, so
	 	// the result is true.
	 	boolean booReturn = false;
	 	long VDAY = cal.get(GregorianCalendar.DAY_OF_MONTH);
	 	long LASTDAY = cal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
	 	long MONTH = cal.get(GregorianCalendar.MONTH);
		long LASTMONTH = cal.getActualMaximum(GregorianCalendar.MONTH);
		
		if ( (VDAY == LASTDAY) &&
			 (MONTH == LASTMONTH) )
		{
			booReturn = true;
		}
	
		return booReturn; 
	 }
}
