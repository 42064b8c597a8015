package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpLoadDischargeHelper {
	
	/**
	 * The reference constants are cached for the life of the class and shared by all callers. Zero
	 * means "not loaded yet".
	 */
	private static double dOUREFCONDTEMPKNORM = 0;
	private static double dOUREFCONDTEMPKSTD = 0; 
	private static double dOUREFCONDTEMPKBRSTD = 0;	
	private static double dOUREFCONDPRESSMBARA = 0;
	
	

	/**
	 * Obtiene el valor acumulado de una medicion entre estas fechas.	
	 * 
	 * @param long		strMeasureCode	Codigo de medicion
	 * @param Date 		dFechaIni 	Fecha de inicio en la que deseamos obtener el valor de la medicion
	 * @param Date 		dFechaFin 	Fecha de fin en la que deseamos obtener el valor de la medicion
	 * @param header	Cabecera para las invocaciones
	 * 
	 * @return Devolvemos la suma de los valores de mediciones obtenidos
	 */
	
	private static double obtenerMedicion(long strMeasureCode, Date dFechaIni, Date dFechaFin, CenRqHeaderData header) {
		CenBdiMeasureReadingsRequestData requestData = new CenBdiMeasureReadingsRequestData();
		ArrayList aListRequest = new ArrayList();
        ArrayList aListResults = new ArrayList();
        CenBdiMeasureReadingsValuesData valueData = null;
        double doValorAcum = 0.0;
        Calendar cDiaFin = Calendar.getInstance();
        
        try 
        {
        	// Restamos un día a la fecha fin
        	cDiaFin.setTime(dFechaFin);
			// Sets the end to 00:00:00 of the day before dFechaFin. Calendar is lenient, so day 0
			// rolls back into the previous month: an end on the 1st becomes the last day of the
			// prior month.
			cDiaFin.set(cDiaFin.get(Calendar.YEAR), cDiaFin.get(Calendar.MONTH), cDiaFin.get(Calendar.DAY_OF_MONTH)-1, 0, 0, 0);
			// set(year, month, day, h, m, s) does not reset milliseconds, so they are cleared here
			// or the current time's milliseconds would stay.
			cDiaFin.set(Calendar.MILLISECOND, 0);
			Date dateFin = new Date(cDiaFin.getTime().getTime());
			
        	requestData.setMeasureCode(strMeasureCode);
    		requestData.setIniDate(new Timestamp(dFechaIni.getTime()));
    		requestData.setEndDate(new Timestamp(dateFin.getTime()));

            aListRequest.add(requestData);
    		aListResults = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, aListRequest);
		
			for (int z=0;z<aListResults.size(); z++) {
				valueData = (CenBdiMeasureReadingsValuesData)aListResults.get(z);
				doValorAcum += valueData.getValue();
			}
		} catch (BusinessRuleException e) {
			e.printStackTrace();
		}		
		
		return doValorAcum;
	}
  
	/**
	 *	This method delete a calculation row.
	 *  
	 *	@param header RqHeader.
	 *	@param bundle 	Resource bundle.
	 *	@param lIdProcess Identifier's process.
	 *	@param szLDFlag "L" for a load, otherwise a discharge.
	 * 
	 *	@exception BusinessRuleException Exception.
	 * 
	 */
	public static void deleteCalculationLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag)
	  	throws BusinessRuleException
	{
		CenshpCarga cargaData = null;
		CenshpDescarga descargaData = null;
		Log logInstance = null;
		
		logInstance=Log.getInstance();
		
		Date dtDate = new Date(System.currentTimeMillis());
		
		try
		{
			// Any flag other than exactly "L", including "l" or "LD", is treated as a discharge. A
			// null flag throws NullPointerException.
			if (szLDFlag.equals("L"))
			{
				cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
				if (cargaData == null)
				{
					Object[] registerNotFound = {"LOAD: " + lIdProcess};
					// A missing record is reported with code 100, while database and
					// corrupted-data errors use -100.
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
				
				// Only a record in state 12 has its calculated values cleared and a history entry
				// written with state 11. Every record found is then set to state 11.
				if (!cargaData.isNullEstado() && cargaData.getEstado() == 12L)
				{
				    // Borramos tambien los valores calculados
				    cargaData.setNullBoilOffRetornado();
				    cargaData.setNullBoilOffDensidad();
				    cargaData.setNullBoilOffVolumen();
				    cargaData.setNullBoilOffEnergia();
				    cargaData.setNullLngHhv();
				    cargaData.setNullLngHhvMjM3();
				    cargaData.setNullLngDensidad();
				    cargaData.setNullWobbe();
				    cargaData.setNullMasa();
				    cargaData.setNullEnergia();
				    cargaData.setNullLngConsumido();
				    cargaData.setNullConsumoEnergia();
				    cargaData.setNullMasaFinal();
				    cargaData.setNullEnergiaFinal();
				    
				    // The history entry is written before update, with the same dtDate that is
				    // stored on the record, so both carry one timestamp.
				    historicLoad(
					      header, 
					      bundle, 
					      lIdProcess, 
					      cargaData.getCodCarga(), 
					      11L, 
					      "", 
					      0.0, 
					      0.0, 
					      0L, 
					      0L, 
					      0L, 
					      dtDate);
				}
				
				// One update writes both the nulls set above and the new state.
				cargaData.setEstado(11L);
				cargaData.setFecHorActExtended(dtDate);				
				cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				cargaData.update(header.getConn());
			}
			else
			{
				descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
				if (descargaData == null)
				{
					Object[] registerNotFound = {"DISCHARGE: " + lIdProcess};
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
				
				if (!descargaData.isNullEstado() && descargaData.getEstado() == 12L)
				{
				    // Borramos tambien los valores calculados
				    descargaData.setNullBoilOffRetornado();
				    descargaData.setNullBoilOffDensidad();
				    descargaData.setNullBoilOffVolumen();
				    descargaData.setNullBoilOffEnergia();
				    descargaData.setNullLngHhv();
				    descargaData.setNullLngHhvMjM3();
				    descargaData.setNullLngDensidad();
				    descargaData.setNullWobbe();
				    descargaData.setNullMasa();
				    descargaData.setNullEnergia();
				    descargaData.setNullConsumoVolumen();
				    descargaData.setNullConsumoEnergia();
				    descargaData.setNullMasaFinal();
				    descargaData.setNullEnergiaFinal();
				    
				    historicDischarge(
							  header,
							  bundle,
							  lIdProcess,
							  11L,
							  dtDate);
				}
				
				descargaData.setEstado(11L);
				descargaData.setFecHorActExtended(dtDate);				
				descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descargaData.update(header.getConn());
			}
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L); 
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// SQL failures are logged and rethrown as BusinessRuleException with the driver
			// message attached.
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
	}  
  
	/**
	 *	This method shares a balance of load and/or discharge 
	 *	between two or more toller owners.
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *	@param ldShareData 	All toller owners of a balance and 
	 *						a percent participation. 
	 *	@exception BusinessRuleException Exception.
	 */
	public static void shareLD(CenRqHeaderData header, ResourceBundle bundle, CenShpLDShareData ldShareData)
		throws BusinessRuleException
	{
		CenshpPropietarioCarga propietarioCargaData = null;
		CenshpPropietarioDescarga propietarioDescargaData = null;
		CenshpProcesoCarga procesoCargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		String szQuery = "";
		Vector vListFound = new Vector();
    
		// Fechas de borrado
		String strBorradoPlanta = "";
		String strBorradoDagregado = "";
		String strFechaInicial = "";		
		Date dBorradoPlanta = null;
		Date dBorradoDagregado = null;
		Date dFechaInicial = null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
		CenShpLDShareData.CenShpLDTollerData ldTollerData = null;
		Vector vListTollerDelete = null;  

		Log logInstance = null;
    
		int iListLDTollers = 0;
		long lIdProcess = 0;  
    
		logInstance = Log.getInstance();

		Date dtDate = new Date(System.currentTimeMillis());
	
		try
		{
			// With a null owner list nothing is deleted, inserted or changed.
			if (!ldShareData.getLDTollerListIsNull())
			{
				lIdProcess = ldShareData.getIdProcess();    
				
				strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()), 1);
				// Both report dates are parsed before any owner row is deleted. A bad date format
				// ends in the ParseException handler, so the owners are left unchanged.
				dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());				
				
				strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()), 1);
				dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
				
				// The flag is compared ignoring case here, whereas deleteCalculationLD needs
				// exactly "L".
				if (ldShareData.getFlagLD().equalsIgnoreCase("L"))
				{				
					// Borramos los propietarios existentes
					vListTollerDelete = CenshpPropietarioCarga.search(header.getConn(), "ID_CARGA = " + lIdProcess, null);
					for (int z=0;z<vListTollerDelete.size(); z++) 
					{
						propietarioCargaData = (CenshpPropietarioCarga)vListTollerDelete.elementAt(z);
						propietarioCargaData.delete(header.getConn());      
					}
		
					iListLDTollers = ldShareData.getLDTollerList().size();         
					for (int y=0;y<iListLDTollers; y++)
					{
						propietarioCargaData = new CenshpPropietarioCarga();
		        
						// Obtenemos la informacion del propietario.
						ldTollerData = (CenShpLDShareData.CenShpLDTollerData)ldShareData.getLDTollerList().elementAt(y); 

						// Descomponemos la información propietario + porcentaje
						propietarioCargaData.setIdCarga(lIdProcess);
						propietarioCargaData.setIdCliente(ldTollerData.getIdToller()); 
						propietarioCargaData.setPorcentaje(ldTollerData.getRate());  
		        
						// Inicializacion el control del sistema.
						propietarioCargaData.setFecHorActExtended(dtDate);
						propietarioCargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						propietarioCargaData.setFecHorCreacionExtended(dtDate);				
						propietarioCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
		        
						// Generacion del identificador del registro                
						propietarioCargaData.newId(header.getConn());
        
						// Insertamos 
						propietarioCargaData.insert(header.getConn());      
					}
					
					// Verificación de la fecha de borrado.
					szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'";
					vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
					if (!vListFound.isEmpty())
					{
						procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);          
						if (!procesoCargaBeforeData.isNullFechaMediciones())
						{
							dFechaInicial = procesoCargaBeforeData.getFechaMediciones();
							strFechaInicial = dat.format(dFechaInicial);
						
							// A report date can only move back to the measurement date, never
							// forward. A measurement date on or after the stored date leaves it
							// unchanged.
							if (dFechaInicial.before(dBorradoPlanta))
							{
								CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial);							
							}
						
							if (dFechaInicial.before(dBorradoDagregado))
							{
								CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial);							
							}
						}   				
					}
				}
				else
				{
					// Borramos los propietarios existentes
					vListTollerDelete = CenshpPropietarioDescarga.search(header.getConn(), "ID_DESCARGA = " + lIdProcess, null);
		
					for (int z=0;z<vListTollerDelete.size(); z++) 
					{
						propietarioDescargaData = (CenshpPropietarioDescarga)vListTollerDelete.elementAt(z);
						propietarioDescargaData.delete(header.getConn());      
					}
		
					iListLDTollers = ldShareData.getLDTollerList().size();         
					for (int y=0;y<iListLDTollers; y++)
					{
						propietarioDescargaData = new CenshpPropietarioDescarga();
		        
						// Obtenemos la informacion del propietario.
						ldTollerData = (CenShpLDShareData.CenShpLDTollerData)ldShareData.getLDTollerList().elementAt(y); 

						// Descomponemos la información propietario + porcentaje
						propietarioDescargaData.setIdDescarga(lIdProcess);
						propietarioDescargaData.setIdCliente(ldTollerData.getIdToller()); 
						propietarioDescargaData.setPorcentaje(ldTollerData.getRate());  
		        
						// Inicializacion el control del sistema.
						propietarioDescargaData.setFecHorActExtended(dtDate);
						propietarioDescargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						propietarioDescargaData.setFecHorCreacionExtended(dtDate);				
						propietarioDescargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
		        
						// Generacion del identificador del registro                
						propietarioDescargaData.newId(header.getConn());
        
						// Insertamos 
						propietarioDescargaData.insert(header.getConn());      
					}
		      
					// Verificación de la fecha de borrado.
					procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(), lIdProcess, "A");
					if (!procesoDescargaBeforeData.isNullFechaMediciones())
					{
						dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
						strFechaInicial = dat.format(dFechaInicial);
						
						if (dFechaInicial.before(dBorradoPlanta))
						{
							CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial);							
						}
						
						if (dFechaInicial.before(dBorradoDagregado))
						{
							CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial);							
						}
					}
				}
			}
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L); 
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		catch (ParseException e)
		{
			logInstance.error(e.toString());
			e.printStackTrace();
		}
	}
  
	/**
	 *	Obtenemos los valores de las constantes de temperatura y presion
	 *	de referencia si alguno esta a cero
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *
	 *	@exception BusinessRuleException Exception.
	 */
	private static void getTempPressureCtes(CenRqHeaderData header, ResourceBundle bundle) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
    
		CenshpEstados estadosData = null;
		String szCoefficient = "";
		
		try
		{
			// Obtenemos los coeficientes si alguno esta a cero
			if (Double.compare(dOUREFCONDTEMPKNORM, 0) == 0 || Double.compare(dOUREFCONDTEMPKSTD, 0) == 0 ||
				Double.compare(dOUREFCONDTEMPKBRSTD, 0) == 0 || Double.compare(dOUREFCONDPRESSMBARA, 0) == 0)
			{
				// Obtenemos la temperatura a normales
				estadosData = CenshpEstados.read(header.getConn(), 2131L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					// Stored values may use a decimal comma. Text that is still not numeric throws
					// NumberFormatException, which is not caught here.
					szCoefficient = szCoefficient.replace(',', '.');

					dOUREFCONDTEMPKNORM = new Double(szCoefficient).doubleValue();
				}

				// Obtenemos la temperatura a condiciones estandar
				estadosData = CenshpEstados.read(header.getConn(), 2132L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDTEMPKSTD = new Double(szCoefficient).doubleValue();
				}

				// Obtenemos la temperatura a condiciones estandar BR
				estadosData = CenshpEstados.read(header.getConn(), 2133L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDTEMPKBRSTD = new Double(szCoefficient).doubleValue();
				}
				
				// Obtenemos la presión de referencia
				estadosData = CenshpEstados.read(header.getConn(), 2140L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDPRESSMBARA = new Double(szCoefficient).doubleValue();
				}
			}			
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		
	}
	
	/**
	 *	Obtenemos el identificador de las condiciones de referencia
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *
	 *	@return Identificador de las condiciones de referencia (31 por defecto).
	 *	@exception BusinessRuleException Exception.
	 */
	public static long getRefConditions(CenRqHeaderData header, ResourceBundle bundle) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
    
		CenshpEstados estadosData = null;
		
		// Stays 31 when the row is missing or its code is null. A non-numeric code throws
		// NumberFormatException.
		long lRefConditions = 31;
		
		try
		{
			// Obtenemos el identificador de las condiciones de referencia
			estadosData = CenshpEstados.read(header.getConn(), 2070L);		
			if (estadosData != null && !estadosData.isNullCodEstado())
			{
				lRefConditions = new Long(estadosData.getCodEstado()).longValue();
			}
	
			return lRefConditions;	
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		
	}  
  
  public static String generateCargoCode(CenRqHeaderData header,ResourceBundle bundle, String szLDFlag)
      throws BusinessRuleException
  {
    ArrayList lstResult = new ArrayList();
    RegOutBD reg     = null;
    Log logInstance = null;

    String szTable = "";
    String szCode = "";
    String szSequence = "";
    String szFinalCode = "";
    String szDate = "";
    String query = "";
    String szResult = "";
    int iCodeLength = 0;
    
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
    logInstance=Log.getInstance();
    Date dtDate = new Date(System.currentTimeMillis());
    
    try
    {
      // Only "L" chooses CENSHP_CARGA, and only "D" or "LD" chooses CENSHP_DESCARGA. The check is
      // case-sensitive and szLDFlag must not be null.
      if (szLDFlag.equals("L")) szTable="CENSHP_CARGA";
      else if (szLDFlag.equals("D")||szLDFlag.equals("LD")) szTable="CENSHP_DESCARGA";
      szDate = formatter.format(dtDate);
      szCode = szDate+'-';
      iCodeLength = szCode.length();
      // Siguiente numero de secuencia para los codigos CARGO del año actual
      query = ("select * from (select  to_number(substr(CARGO,"+iCodeLength+" +1)) + 1 "+
              "from (select CARGO, trim(translate("+
              "substr(CARGO,"+iCodeLength+" + 1),"+
              " '1234567890',"+
              "'          ')) as largo from "+
              szTable+"   where substr(CARGO,1, "+iCodeLength+") = '"+szCode+"' "+
              ")  where largo is null order by nvl(to_number(substr(CARGO, "+(iCodeLength)+" + 1)), 0) desc)"+
              " where rownum  < 2");
      lstResult = DynamicQueryObject.executeTempSentence(header.getConn(),query,false);
      if (lstResult != null&&!lstResult.isEmpty())
      {
        
        reg  = (RegOutBD)lstResult.get(0);
        szResult=reg.getString();
        // A null value or no row at all means this year has no numeric code yet, so numbering
        // starts at "001".
        if (szResult==null) szSequence="001";
        else
        {
          // Pads the sequence to exactly three characters: 7 gives "007" and 42 gives "042". A
          // result longer than three keeps only its last three digits, so 1000 gives "000".
          if (szResult.length()==1) szSequence="00".concat(szResult);
          else if (szResult.length()==2) szSequence="0".concat(szResult);
          else if (szResult.length()==3) szSequence=szResult;
          else if (szResult.length()>3) szSequence=szResult.substring(szResult.length()-3);
        }
      }
      else szSequence="001";
      szFinalCode = szCode+szSequence;
      return szFinalCode;
    }
    catch ( SQLException e )
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
    }
  }
}
