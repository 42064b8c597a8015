/*
 * Reads enabled consumption-measure configuration rows (CenopePadiConsumosModif), sends them to an
 * external interface to get consumption data, converts the returned consumption to the configured
 * unit, and reads measure values for one day. Every public finder delegates to getEnabledCmb,
 * which builds a WHERE clause from whichever filters are given; totalizer rows have measure type
 * "T" and boot rows "A". callInterfazConsumesCmb turns each configuration row into a request and
 * returns the interface's first result. converUnit and getBootMeasure then look up matching
 * configuration rows again on the header's connection. All methods are static and share no state
 * between calls.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.domain.CenOpePaDiCostesPrecios;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConsumosModif;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CenOpePadiConsumesCmbHelper {

	
	/**
	 * Error code given to every CenBusinessRuleException that callInterfazConsumesCmb builds from
	 * another exception type.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;

	/**
	 * Only the starting capacity of the lists; they grow past it.
	 */
	private static final int _INITIAL_SIZE = 100;
	
	/**
	 * TIPO_MEDIDA value of totalizer rows, used by the getEnabledCmb* finders and by converUnit.
	 */
	private static final String _TOTALIZADORA = "T";

	/**
	 * TIPO_MEDIDA value of boot rows, used by the boot finders and by getBootMeasure.
	 */
	private static final String _ARRANQUE = "A";

	private static final String _PARADA = "P";
	
	private static final String _APOYO = "Y";

	/**
	 * Llama a la interfaz con CMB para obtener los consumos de las medidas indicadas.
	 * 
	 * @param header 
	 * @param listPadiConsumosModif
	 * @param dtDate
	 * @return List<CenBdiInterfazCmbOpeCEPCData>
	 * @throws CenBusinessRuleException 
	 */
	public static List<CenBdiInterfazCmbOpeCEPCData> callInterfazConsumesCmb(CenOpeRqHeaderData header, List<CenopePadiConsumosModif> listPadiConsumosModif, Date dtDate)throws CenBusinessRuleException{

		long			codigo				= 0; 
		// alInterfaz and alArgLabels are parallel: index 0 of alInterfaz is the request list and
		// index 0 of alArgLabels is its label, so both must keep the same order and length.
		ArrayList<Object>  	alInterfaz = new ArrayList<Object>(_INITIAL_SIZE);
		ArrayList<Object>  	alCmbArgs	= new ArrayList<Object>(_INITIAL_SIZE); 
		ArrayList<String>  	alArgLabels = new ArrayList<String>(_INITIAL_SIZE);
		ArrayList<CenBdiInterfazCmbOpeCEPCData>  	aldInterface = new ArrayList<CenBdiInterfazCmbOpeCEPCData>(_INITIAL_SIZE); 
		CenBdiInterfazCmbOpeCEPCData interfazData = null;
		
		Log logInstance = Log.getInstance();
		try {

			
			// Builds one request per configuration row, all for the same date; an empty input list
			// still sends an empty argument list to the interface.
			for(CenopePadiConsumosModif cenopePadiConsumosModif : listPadiConsumosModif){
				interfazData = new CenBdiInterfazCmbOpeCEPCData();
									
				interfazData.setCodMeasure(cenopePadiConsumosModif.getCodMedida());
				// The fuel code of the row is sent in the complex-codes field of the request.
				interfazData.setComplexCodes(cenopePadiConsumosModif.getCodCombustible());
				interfazData.setCodGrupo(cenopePadiConsumosModif.getCodGrupo());
				interfazData.setDateConsult(dtDate);
				alCmbArgs.add(interfazData);
			}
			

			// Label for the only argument, the request list added to alInterfaz next.
			alArgLabels.add("ARRAY_ARGS");
			
			alInterfaz.add(alCmbArgs);
		
			// This empty list is replaced by the result of launchInterface.
			ArrayList<Object> alInterfaceCmb = new ArrayList<Object>(_INITIAL_SIZE);

			// Obtiene el código de la interfaz '59'.
			codigo = CenOpePaDiCostesPrecios.getCodInterfaz("59", header, header.getErrBundle(), logInstance);

			logInstance.info("Llamada a la interfaz con CMB.");
			
			//Realiza la llamada propia de la interfaz.
			alInterfaceCmb = CenBdiInterfaceLaunchHelper.launchInterface(header, codigo, alInterfaz, alArgLabels);
			logInstance.info("Regresamos de la interfaz con CMB.");
			
			// Only element 0 of the interface result is read; the cast checks only that it is an
			// ArrayList, not its element type, and an empty result throws
			// IndexOutOfBoundsException, which is not caught here.
			aldInterface = (ArrayList<CenBdiInterfazCmbOpeCEPCData>)alInterfaceCmb.get(0);

		}catch(CenBusinessRuleException e){
			e.printStackTrace();
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]"); 
			throw e;

		}catch(java.sql.SQLException e){
			e.printStackTrace();
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() +"]");

			// SQL errors are reported with the InvalidXMLFormat text from the header's error
			// bundle.
			String key = "InvalidXMLFormat";
			String message = header.getErrBundle().getString(key);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,"InvalidXMLFormat", message);

			
		}catch(GcqsQuerySystemException e){
			e.printStackTrace();
			String key          = "ErrorWhileExecutingMethod";
			// The bundle message is formatted with 0 as its single argument.
			String message      = String_helper.format(header.getErrBundle().getString("ErrorWhileExecutingMethod"), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,"ErrorWhileExecutingMethod", message);

			
		}catch(BusinessRuleException e){
			e.printStackTrace();
			// The description of the caught exception is passed as both text arguments of the new
			// exception.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, e.getErrorDescription(), e.getErrorDescription());

		}

		return aldInterface;
		
	}

	
	
	/**
	 * Builds the filter for enabled rows (IND_HABILITADO = 1) of one measure type and adds an
	 * equality clause only for each non-null argument. Example: tipoMedida "A", codCentral 5, the
	 * other filters null and lIdSecElemReport -1 give "TIPO_MEDIDA = 'A' AND IND_HABILITADO = 1
	 * AND COD_CENTRAL = 5". Argument values are placed directly into the SQL text.
	 */
	private static List<CenopePadiConsumosModif> getEnabledCmb(CenRqHeaderData	header,
															   Long 			codCentral,
															   Long 			codGrupo,
															   String 			tipoMedida,
															   String 			codCombustible,  
															   long      		lIdSecElemReport,
															   String 			sSort) throws SQLException, BusinessRuleException{
		StringBuffer					sWhere  				  = new StringBuffer(150);
		List<CenopePadiConsumosModif>	listPadiConsumosModif  = null;
		
		sWhere.append("TIPO_MEDIDA = '").append(tipoMedida).append("' AND IND_HABILITADO = 1");
		
		if(codCentral != null)
			sWhere.append(" AND COD_CENTRAL = ").append(codCentral);

		if(codGrupo != null)
			sWhere.append(" AND COD_GRUPO = ").append(codGrupo);

		if(codCombustible != null)
			sWhere.append(" AND COD_COMBUSTIBLE = '").append(codCombustible).append("'");

		// The subtree filter applies only when neither group nor fuel is given and the report
		// element id is positive. It uses an Oracle CONNECT BY query that starts at that element
		// and follows child functional codes, keeping only elements of the group type. codCentral
		// does not affect this condition, so a plant filter and a subtree filter can be combined.
		if(codGrupo == null && codCombustible == null && lIdSecElemReport > 0)
			sWhere.append(" AND COD_GRUPO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = '")
				  .append(CenOpeShared.getCodGroupNet()).append("' ")
				  .append("START WITH ID_SECUENCIAL_ELEMENTOS = ").append(lIdSecElemReport)
				  .append(" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)")
			;

		// sSort is passed to search as the ordering; callers that need no order pass an empty
		// string.
		listPadiConsumosModif = CenopePadiConsumosModif.search(header.getConn(),sWhere.toString(), sSort);
		
		return listPadiConsumosModif;
	
	} 						
	
	/**
	 *
	 * @param header 
	 * @return List<CenopePadiConsumosModif>
	 * @throws BusinessRuleException 
	 */
	public static List<CenopePadiConsumosModif> getAllEnabledCmb(long lIdSecElemReport, CenRqHeaderData header) throws java.sql.SQLException, BusinessRuleException{
		String						  	sSort  				= "COD_CENTRAL";
		// All enabled totalizer rows, limited to the report element's subtree when
		// lIdSecElemReport > 0, ordered by plant.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, null, null, _TOTALIZADORA, null, lIdSecElemReport, sSort);
		return listPadiConsumosModif;

	}
	
	/**
	 *
	 * @param header 
	 * @param long codCentral Identificador de la central.
	 * @return List<CenopePadiConsumosModif>
	 * @throws BusinessRuleException 
	 */
	public static List<CenopePadiConsumosModif> getEnabledCmbByCentral(CenOpeRqHeaderData header,long codCentral) throws java.sql.SQLException, BusinessRuleException{
		String						  	sSort  				= "";
		// Passing -1 disables the subtree filter; the result has no ordering.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, codCentral, null, _TOTALIZADORA, null, -1, sSort);
		return listPadiConsumosModif;
	}

	/**
	 *
	 * @param header 
	 * @param long codGroup Identificador del grupo.
	 * @return List<CenopePadiConsumosModif>
	 * @throws BusinessRuleException 
	 */
	public static List<CenopePadiConsumosModif> getEnabledCmbByGroup(CenOpeRqHeaderData header,long codGroup) throws java.sql.SQLException, BusinessRuleException{
		String						  	sSort  				= "COD_CENTRAL";
		// A group is always given here, so the subtree clause in getEnabledCmb never applies.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, null, codGroup, _TOTALIZADORA, null, -1, sSort);
		return listPadiConsumosModif;
	}
	
	
	
	
	/**
	 * Obtiene los datos de tipo arranque para su activaci?n.
	 * 
	 * @param header 
	 * @return List<CenopePadiConsumosModif>
	 * @throws BusinessRuleException 
	 */
	public static List<CenopePadiConsumosModif> getAllBootMeasuresCmb(long lIdSecElemReport, CenRqHeaderData header) throws java.sql.SQLException, BusinessRuleException{
		String						  	sSort  					= "COD_CENTRAL";
		// Same filter and order as getAllEnabledCmb, but for boot rows.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, null, null, _ARRANQUE, null, lIdSecElemReport, sSort);
		return listPadiConsumosModif;
	}
	
	
	/**
	 * Obtiene los datos de tipo arranque para su activación en una central.
	 * 
	 * @param long codCentral Identificador de central.
	 * @param header 
	 * @return List<CenopePadiConsumosModif>
	 * @throws BusinessRuleException 
	 */
	public static List<CenopePadiConsumosModif> getAllBootMeasuresCmbByCentral(CenOpeRqHeaderData header,long codCentral) throws SQLException, BusinessRuleException{	
		String						  	sSort  					= "";
		// Enabled boot rows of one plant, with no ordering and no subtree filter.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, codCentral, null, _ARRANQUE, null, -1, sSort);
		return listPadiConsumosModif;
	}
	

	/**
	 * Obtiene los datos de tipo arranque para su activación en un grupo.
	 * @param long codGroup Identificador del grupo.
     * @param header 
	 * @return List<CenopePadiConsumosModif>
     * @throws BusinessRuleException 
     * @throws SQLException 
	 */
	public static List<CenopePadiConsumosModif> getAllBootMeasuresCmbByGroup(CenOpeRqHeaderData header,long codGroup) throws SQLException, BusinessRuleException{
		String						  	sSort  					= "COD_CENTRAL";
		// Enabled boot rows of one group, ordered by plant.
		List<CenopePadiConsumosModif> 	listPadiConsumosModif 	= getEnabledCmb(header, null, codGroup, _ARRANQUE, null, -1, sSort);
		return listPadiConsumosModif;
	}
	
	
	/**
	 * Convierte las unidades de consumo y de consumo en arranque si es necesario.
	 * 
	* @param 	header 
	* @param 	interfazData.
	* @return 	List<Double>
	*  index 0 consumo mensual convertido.
	*  index 1 consumo en arranque de grupo convertido.
	* @throws  BusinessRuleException 
	* @throws  SQLException.
	*/
	public static List<Double> converUnit(CenOpeRqHeaderData header, CenBdiInterfazCmbOpeCEPCData interfazData)throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest{
		
		// Always returns two values: index 0 the monthly consumption and index 1 the boot
		// consumption. If interfazData is null, both are 0.
		List<Double> listConsumes = new ArrayList <Double>();
		double 		 dConsume     = 0;
		double 		 dBootConsume = 0;

		String		 sWhere	              = "";
		String 		 sSort	              = "";
		List<CenopePadiConsumosModif> listPadiConsumosModif = null;
		CenopePadiConsumosModif       cenopePadiConsumosModif = null;


		if(interfazData != null){
			
			dConsume 	 = interfazData.getMonthConsume();
			dBootConsume = interfazData.getBootConsume();
			
			// Looks up the enabled totalizer row for the response's group and fuel; only the unit
			// of the first match is used.
			sWhere = "COD_GRUPO = "+interfazData.getCodGrupo() +  
				     " AND COD_COMBUSTIBLE = '" + interfazData.getComplexCodes() + "'" +
				     " AND TIPO_MEDIDA = '" + _TOTALIZADORA + "' AND IND_HABILITADO = 1";
			
			sSort = "";
			listPadiConsumosModif = CenopePadiConsumosModif.search(header.getConn(), sWhere, sSort);
			// If no configuration row matches, both values are returned as received, without
			// conversion.
			if( !listPadiConsumosModif.isEmpty()){
				cenopePadiConsumosModif = listPadiConsumosModif.get(0);
				
				if(cenopePadiConsumosModif != null){
					long lUnitConf = cenopePadiConsumosModif.getCodUnidad();
					long lUnitCmb  = interfazData.getCodReferenceUnitConsume();
					// Converts only when the configured unit differs from the unit reported by the
					// interface. The converter is chosen from the magnitude of the configured
					// unit, and both values go from the interface unit to the configured unit.
					if(lUnitConf != lUnitCmb){
						
						CenbdtUnidad bdtUnidad = CenbdtUnidad.read(header.getConn(), lUnitConf);
						
						CenBdiUnitConverter bdiConvert = new CenBdiUnitConverter(bdtUnidad.getCodMagnitud(), header);
						
						dConsume     = bdiConvert.convertValue(dConsume, lUnitCmb, lUnitConf);	
						dBootConsume = bdiConvert.convertValue(dBootConsume, lUnitCmb, lUnitConf);

					}
				}
				
			}			
		}
		listConsumes.add(dConsume);
		listConsumes.add(dBootConsume);
		
		return listConsumes;
	}

	
	
	/**
	 * Devuelve los valores de aplicaci'on para un c'odigo de medida y unos d'ias determinados.
	 * 
	 * @param 	header CenOpeRqHeaderData. 
	 * @param 	dFecha.
	 * @param 	listPadiConsumosModif.
	 * @return 	HashMap
	 * @throws 	BusinessRuleException  
	 * @throws 	SQLException 
	 */
	public static Map<Long, Double> getMeasures(CenOpeRqHeaderData header, java.util.Date dFecha,List<CenopePadiConsumosModif> listPadiConsumosModif )throws BusinessRuleException, SQLException{
		
		// Every requested measure code is first stored with a null value, so the map holds each
		// requested code even when no reading comes back for it. If a code appears twice, it gets
		// a single key but is requested twice.
		Map<Long, Double> hMeasures = new HashMap<Long, Double>();
		
		ArrayList<CenBdiMeasureReadingsValuesData> listaMedReading = null;
		CenBdiMeasureReadingsRequestData 		   measureRead     = null;
		ArrayList<CenBdiMeasureReadingsRequestData> listaMedidasRq = new ArrayList<CenBdiMeasureReadingsRequestData>();
		
		Long 	codMedida = null;
		Double 	valorMed  = null;
		long 	lCodPeriodo = 0;

		for(CenopePadiConsumosModif cenopePadiConsumosModif : listPadiConsumosModif){
			
			measureRead = new CenBdiMeasureReadingsRequestData();
			
			measureRead.setMeasureCode(cenopePadiConsumosModif.getCodMedida());
			// Start and end are the same instant, so each request covers only the point dFecha.
			measureRead.setIniDate(new Timestamp(dFecha.getTime()));	
			measureRead.setEndDate(new Timestamp(dFecha.getTime()));	
			
			hMeasures.put(cenopePadiConsumosModif.getCodMedida(), null);
			
			listaMedidasRq.add(measureRead);
		}		
		
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
		measurementReadingsData.setExecutionType(1);
		
		listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listaMedidasRq, measurementReadingsData);
		
		// Readings for codes that were not requested are discarded. If two readings share a code,
		// the later one overwrites the earlier.
		for(Iterator it = listaMedReading.iterator(); it.hasNext();){
			CenBdiMeasureReadingsValuesData elem = (CenBdiMeasureReadingsValuesData)it.next();
			codMedida = null;
			valorMed  = null;
			// When the reading's null flags are set, codMedida or valorMed stays null.
			if(!elem.getMeasureCodeIsNull())
				codMedida = new Long(elem.getMeasureCode());
			if(!elem.getValueIsNull())
				valorMed	= new Double(elem.getValue());
			//No guardamos datos no pedidos 
			if(hMeasures.containsKey(codMedida))
				hMeasures.put(codMedida, valorMed);
		}
		
		return hMeasures;	
	}	
	
	/**
	 * Obtiene el c?digo de medida de Arranque a aplicar para una unidad si esta aplica.
	 * 
	 * @param long codMeasure Identificador de medida.
	 * @param 	header 
	 * @return long
	 * @throws BusinessRuleException 
	 */
	public static long getBootMeasure(CenOpeRqHeaderData header,long codMeasure) throws java.sql.SQLException, BusinessRuleException{	
		
		// Returns 0 when no row exists for the measure or when no enabled boot row matches its
		// plant, group and fuel.
		long codBootMeasure 				= 0L;
		CenopePadiConsumosModif 	  	pConsumosModif = null;
		CenopePadiConsumosModif 	  	pConsumosModifBootMeasure = null;
		
		String						  	sWhere  = "";	
		List<CenopePadiConsumosModif> 	listPadiConsumosModif = null;
		
		sWhere = "COD_MEDIDA = " + codMeasure;
		// The source row is found by measure code alone, whatever its type or enabled flag; only
		// the first match is used.
		List<CenopePadiConsumosModif> lConsumosModif = CenopePadiConsumosModif.search(header.getConn(), sWhere, "");

		if(!lConsumosModif.isEmpty()){
			pConsumosModif = lConsumosModif.get(0);
			// Passing the source row's plant, group and fuel as filters also disables the subtree
			// clause in getEnabledCmb, because group or fuel is then set; a null getter value
			// drops that filter.
			listPadiConsumosModif = getEnabledCmb(header, pConsumosModif.getCodCentral(), pConsumosModif.getCodGrupo(), _ARRANQUE, pConsumosModif.getCodCombustible(), -1, "");
			
			if(!listPadiConsumosModif.isEmpty()){
				// Takes the first of possibly several matches, which are returned in no particular
				// order.
				pConsumosModifBootMeasure = listPadiConsumosModif.get(0);
				codBootMeasure = pConsumosModifBootMeasure.getCodMedida();

			}
		}	
		return codBootMeasure;
	}	
		
}
