package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAdquisitionExceptionData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeInefInef;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Clase que contiene los metodos de generacion de ineficiencias 
 * de aeros que estan reflejadas en las alarmas de ineficiencia 
 * 
 */

public class CenOpeAlarInefficiencyGeneration {
	
	/**
	 * Nombre cualificado de la clase.
	 */
	private static final String _CLASS_NAME =
		"com.cydenex.ocen.operacion.domain.CenOpeAlarInefficiencyGeneration";
	
	private static final int _INITIAL_SIZE = 10;

	/**
	 * Genera una cadena que describe el contenido del objeto.
	 * 
	 * @return Cadena que describe el contenido del objeto.
	 */
	public String toString()
	{
		return (ObjectAnalyzer.toString(this, false, true));
	}

	
	/**
	 * Metodo que se encarga de generar las ineficiencias
	 * dado un periodo por cada aero que se programo
	 * 
	 * @param ldtStartDate	lo-fecha de creacion de ineficiencia
	 * @param ldtEndDate	lo-fecha de fin de la ejecucion
	 * @param cenOpeRqData Objeto con los datos de la peticion de Operación.
	 * @param lIdTimeZone Identificador de la zona horaria.
	 * 
	 */
	public static void generateInefficiencies(Date ldtStartDate, Date ldtEndDate,
            CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone) {
		
		String strMethodName			= "CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_METHOD";
		Iterator iterator				= null;
		Object [] record 				= null;
		CenOpeAlarInefficiencyData inefData	= null;
		Object [][] obQueryValue 		= new Object[1][0];
		List alInefData					= new ArrayList();
		List alInefDataAux				= new ArrayList();
		Long lIdZonaHoraria = null;
		int nCont   = 0;
		List alCont	= new ArrayList(2); // 0- numero de registros creados // 1 - número de registros actualizados
		List vecQS;
		try 
		{
			// Obtenemos los aeros configurados para el calculo de ineficiencias
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
			if (vecQS != null)
			{
				// Only the first result set is read. Each row holds the aero id, set id,
				// producible measure id and produced measure id, in that order.
				List queryNumberOne = (List) vecQS.get(0);
	        
		        iterator = queryNumberOne.iterator();
		        while (iterator.hasNext()) 
		        {
		        	record = (Object[]) iterator.next();

					//Si hay que calcularlo para la zona horaria que llega
					if (lIdTimeZone != -1) // Si existe zona horaria
					{
						// getIdTimeZone returns the reference zone when the node has none, so
						// lIdZonaHoraria is filled whenever a filter is requested.
						lIdZonaHoraria = getIdTimeZone(new Long(record[0].toString()), cenOpeRqData);
					}
					// A lIdTimeZone of -1 means no time-zone filter, so every configured aero is
					// kept. Otherwise only aeros whose node zone equals lIdTimeZone are kept.
					if (lIdTimeZone == -1 || (lIdTimeZone != -1 && lIdZonaHoraria.longValue() == lIdTimeZone))
					{
						inefData = new CenOpeAlarInefficiencyData();
						inefData.setIdAero(new Long(record[0].toString()));
						inefData.setIdSet(new Long(record[1].toString()));
						
						if (record[2]!= null)
						{
							inefData.setIdMeaProducible(new Long(record[2].toString()));
						}
						else
						{
							CenBdiLogMonitor.paramError("Potencia Producible para aero "+inefData.getIdAero());
						}
						if (record[3]!=null)
						{
							inefData.setIdMeaProduced(new Long(record[3].toString()));
						}
						else
						{
							CenBdiLogMonitor.paramError("Potencia Producida para aero "+inefData.getIdAero());
						}
						
						// An aero missing either measure code is logged above and left out,
						// because the ratio needs both values.
						if (inefData.getIdMeaProduced()!=null && inefData.getIdMeaProducible()!=null)
						{
							//Existen medidas para el calculo de la alarma.
							alInefData.add(inefData);
						}
					}
		        }
		        CenOpeLogProcess.registerLog("Se van a procesar "+alInefData.size()+" aeros ");

		        // Slot 0 accumulates created records and slot 1 updated records. generateInefData
		        // adds to these slots in place.
		        alCont.add(0,new Long(0));
		        alCont.add(1,new Long(0));
		        // Pasamos a gener las ineficiencias por cada aero.
		        for (int i=0;i<=alInefData.size();i++)
		        {
		        	if (i == alInefData.size())
					{
		        		generateIneffByAero(alInefDataAux,ldtStartDate,ldtEndDate,alCont, cenOpeRqData);
					}
					else
					{
						if (nCont < CenOpeShared.getProcessInefMaxValues())
						{
							alInefDataAux.add(alInefData.get(i));
							nCont++;
						}
						else if (nCont == CenOpeShared.getProcessInefMaxValues())
						{
							generateIneffByAero(alInefDataAux,ldtStartDate,ldtEndDate,alCont, cenOpeRqData);
							// A new list is started instead of clearing the old one. The current
							// aero opens the next block, so nCont restarts at 1 and not 0.
							alInefDataAux = new ArrayList();
							//El aero actual inicia el siguiente bloque
							alInefDataAux.add(alInefData.get(i));
							nCont = 1;
						}
					}
		        }
			}
			
			// The reported total is created plus updated records.
			CenOpeLogProcess.endSubProcess("OK","Se han creado "+alCont.get(0)+ " ineficiencias. Se han modificado "+alCont.get(1)+ " ineficiencias ",
                    ((Long) alCont.get(0)).longValue() + ((Long) alCont.get(1)).longValue());

		} 
		catch (InvalidRequest e) 
		{
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
		catch (GcqsQuerySystemException e) 
		{
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
		catch (SQLException e) 
		{
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
		catch (CenBusinessRuleException e) 
		{
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Metodo para generar las ineficiencias por cada aero
	 * en el rango de fechas recibidas por parámetro
	 * 	 
	 * @param alInefData		Lista con las ineficiencias a generar
	 * @param ldtStartDate		fecha de inicio
	 * @param ldtEndDate		fecha de fin
	 * @param alCont			aray de enteros con el numero de registros insertados y actualizados
	 * @param cenOpeRqData 		Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *   
 	 * @throws CenBusinessRuleException
	 * 
	 */
	private static void generateIneffByAero(List<CenOpeAlarInefficiencyData> alInefData, Date ldtStartDate,
			Date ldtEndDate, List alCont, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException
	{
		List alMeasures = new ArrayList(_INITIAL_SIZE);
		List alErrorMeasures = null;
		HashMap hashMea = null;
		List alDatesInef = null;
		
		java.sql.Date ldtInitialDate = new java.sql.Date(ldtStartDate.getTime()); 
		java.sql.Date ldtFinalDate = new java.sql.Date(ldtEndDate.getTime());
		
		CenOpeAlarInefficiencyData inefData = null;
		
		// All measures for the whole block are fetched in one call, before any aero is evaluated.
		alErrorMeasures = getMeasureValue(alInefData, alMeasures,ldtInitialDate,ldtFinalDate, cenOpeRqData);
		if (alErrorMeasures != null && !alErrorMeasures.isEmpty())
		{
			// Only the first acquisition error is checked. The block aborts only when that entry
			// carries an exception.
			if (((CenBdiAdquisitionExceptionData) alErrorMeasures.get(0)).getException() != null)
			{
				 throw CenOpeTreatExceptions.getBusinessRuleException(((CenBdiAdquisitionExceptionData) alErrorMeasures.get(0)).getException().getMessage());
			}
		
		}
		
		// The map is keyed by measure code, then by hour. Each aero looks up its two measure codes
		// in it.
		hashMea = orderMeasurements(alMeasures);
		for (int i=0;i<alInefData.size();i++)
		{
			inefData = alInefData.get(i);
			//Obtenemos las fechas en las que hay que generar las ineficiencias
			alDatesInef = obtainDatesInef(hashMea,inefData,ldtStartDate,ldtEndDate, cenOpeRqData);
			
			// obtainDatesInef never returns null; an empty list creates nothing.
			if (alDatesInef != null)
			{
				generateInefData(inefData,alDatesInef, alCont, cenOpeRqData);
			}
		}
		
	}

	/**
	 * Metodo que se encarga de unificar el rango de fechas donde ahi que generar ineficiencia. 
	 * De esta forma se insertara un registro.
	 * Por ejemplo:
	 * 1 de 11:00 a 18:00
	 * 2 de 19:00 a 21:00
	 * 3 de 22:00 a 23:00
	 * Se va a generar un unico registro de inesficiencia dentro del rango de 11:00 a 23:00
	 *
	 * @param inefData	Objeto CenOpeAlarInefficiencyData		
	 * @param alDatesInef	Lista de fechas donde ahi que generar las ineficiencias
	 * @param alCont	Lista con el numero de registros creados y actualizados
	 * @param	cenOpeRqData	Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *
	 * @throws CenBusinessRuleException
	 */
	private static void generateInefData(CenOpeAlarInefficiencyData inefData, List alDatesInef, List alCont,
			CenOpeRqHeaderData cenOpeRqData)
		throws CenBusinessRuleException
	{
		Date ldtStartDate = null;
		Date ldtEndDate = null;
		Date ldtAuxDate = null;
		long loNew = 0;
		long loUpdated = 0;
		long loReturnInef = 0;
		
		Calendar cal = Calendar.getInstance();
		
		Log.getInstance().trace("Pasa a unificar registros de fechas");
		
		for (int i=0;i<alDatesInef.size();i++)
		{
			if (ldtStartDate == null)
			{
				ldtStartDate = (Date) alDatesInef.get(i);
				ldtEndDate = (Date) alDatesInef.get(i);
			}
			else if (ldtEndDate == null)
			{
				ldtEndDate = (Date) alDatesInef.get(i);
			}
			else
			{
				ldtAuxDate = (Date) alDatesInef.get(i);
				// Without a gap, the next date is exactly end + 1h. A later date means at least
				// one hour was skipped.
				cal.setTime(ldtEndDate);
				cal.add(Calendar.HOUR_OF_DAY, 1);

				//Comprobamos el cambio de intervalo
				if (cal.getTime().before(ldtAuxDate))
				{
					//Insertamos el rango de intervalos
					loReturnInef = createOrUpdateInef(ldtStartDate,ldtEndDate,inefData, cenOpeRqData);
					if (loReturnInef == 0)
					{
						loNew++;
					}
					else
					{
						loUpdated++;
					}
					// The date that broke the range opens the next one.
					ldtStartDate = ldtAuxDate;
					ldtEndDate = ldtAuxDate;
					
					//Si es el ultimo registro de la lista
					if (i == alDatesInef.size()-1)
					{
						loReturnInef =  createOrUpdateInef(ldtAuxDate,ldtAuxDate,inefData, cenOpeRqData);
						if (loReturnInef == 0)
						{
							loNew++;
						}
						else
						{
							loUpdated++;
						}						
					}
				}
				else if (i == alDatesInef.size()-1)
				{
					//Hemos llegado al ultimo registro
					// Insertamos el rango de fechas
				    loReturnInef =  createOrUpdateInef(ldtStartDate,ldtAuxDate,inefData, cenOpeRqData);
				    if (loReturnInef == 0)
					{
						loNew++;
					}
					else
					{
						loUpdated++;
					}						
				}
				else
				{
					//Tenemos el primer y el ultimo registro del intervalo
					ldtEndDate = ldtAuxDate;
				}
			}
		}
		//Una unica fecha forma por si sola un intervalo
		if (alDatesInef.size() == 1)
		{
			loReturnInef = createOrUpdateInef(ldtStartDate,ldtEndDate,inefData, cenOpeRqData);
			if (loReturnInef == 0)
			{
				loNew++;
			}
			else
			{
				loUpdated++;
			}
		}
		// The counters are Long objects and are replaced, not mutated.
		if (loNew > 0) 
		{
			alCont.set(0, new Long (((Long) alCont.get(0)).longValue()+loNew));			
		}
		if (loUpdated > 0)
		{
			alCont.set(1, new Long (((Long) alCont.get(1)).longValue()+loUpdated));			
		}
	}

	/**
	 * Metodo para la creacion o actualizacion de la inefficiencia
	 *
	 * @param ldtStartDate Fecha de inicio de la ineficiencia	
	 * @param ldtEndDate Fecha fin de la ineficiencia
	 * @param inefData Datos de la ineficiencia
	 * @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *
	 * @return long Devuelve 0 si inserta la ineficiencia,
	 * 				 1 si actualiza la ineficiencia 
  	 * @throws CenBusinessRuleException
	 */
	private static long createOrUpdateInef(Date ldtStartDate, Date ldtEndDate,
		CenOpeAlarInefficiencyData inefData, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException
	{
		Calendar cal = Calendar.getInstance();
		CenopeInefInef cenopeInef = null;
		long loReturn = 0;
		
		cal.setTime(ldtEndDate);
		cal.add(Calendar.HOUR_OF_DAY, 1);
    	try
		{
    		//Se busca un registro cuya fecha de fin coincida con la fecha de inicio que estamos creando
    		cenopeInef = existPreviousInefRecord(ldtStartDate, inefData, cenOpeRqData);
    		if (cenopeInef != null)
    		{
    			//Update del registro
				cenopeInef.setFecHorFinTs(new Timestamp(cal.getTimeInMillis()));
    			cenopeInef.setUpdateDateExtended(new java.sql.Date(
						CenOpeDateHelper.resetDateInProcess(new Date()).getTime()));
				cenopeInef.setUpdateProgram(_CLASS_NAME);
				cenopeInef.setUpdateUser(String.valueOf(cenOpeRqData.getUser().getId()));
				cenopeInef.update(cenOpeRqData.getConn());
				loReturn = 1;
				Log.getInstance().trace("Se actualiza ineficiencia para el aero "+inefData.getIdAero()+
						" entre las fechas "+ldtStartDate+" y "+ldtEndDate);
    		}
    		else
    		{
		    	// Insertamos los valores
    			createInef(ldtStartDate,new Timestamp(cal.getTimeInMillis()),inefData, cenOpeRqData);
    		}
    		
		}
		catch (SQLException e)
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}
		catch (GcgcCorruptedRegisterException e)
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}
		return loReturn;
	}

	/**
	 * Comprueba si existe un registro de inefficiencia
	 * cuya fecha de fin coincide con la fecha de inicio de la que se pretende crear
	 *
	 * @param ldtStartDate Fecha de inicio de la ineficiencia que se pretende crear
	 * @param inefData Datos de la inefficienia que se quiere crear
	 * @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *
	 * @return CenopeInefInef Retorna el objeto ineficiencia encontrado o nulo si no existe
	 * @throws CenBusinessRuleException
	 */
	private static CenopeInefInef existPreviousInefRecord(Date ldtStartDate,
			CenOpeAlarInefficiencyData inefData, CenOpeRqHeaderData cenOpeRqData)
		throws CenBusinessRuleException
	{
		CenopeInefInef cenopeInef = null;
		// The dates are embedded as text in the yyyy-mm-dd hh24:mi:ss format. Matching is to the
		// second.
		String strWhere ="id_nodo_grupo  = " + inefData.getIdAero() +
				" and fec_hor_fin_ts =  to_date('"+
				SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + "', 'yyyy-mm-dd hh24:mi:ss')";
		List vInef = null;
		
		try
		{
			vInef = CenopeInefInef.search(cenOpeRqData.getConn(), strWhere, null);
			
			if (!vInef.isEmpty())
			{
				// When several records match, only the first returned is extended.
				cenopeInef = (CenopeInefInef) vInef.get(0);
			}
		}
		catch (SQLException e)
		{
			throw CenOpeTreatExceptions
			.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}
		return cenopeInef;
	}

	/**
	 * Se encarga de crear la ineficiencia
	 * 
	 * @param ldtStartDate 		lo-fecha de inicio de la generacion de la ineficiencia
	 * @param ldtEndDate		lo-fecha de fin de la generacion de la ineficiencia
	 * @param inefData 			p dato de tipo CenOpeAlarInefficiencyData con la informacion 
	 * de la generacion de la ineficiencia.
	 * @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void createInef(Date ldtStartDate, Date ldtEndDate, CenOpeAlarInefficiencyData inefData,
		CenOpeRqHeaderData cenOpeRqData)
	throws CenBusinessRuleException
	{
		CenopeInefInef cenopeInef = new CenopeInefInef();
		try
		{
			// The new id is drawn before the overlap check, so it is consumed even when the insert
			// is skipped.
			cenopeInef.newId(cenOpeRqData.getConn());
			
			cenopeInef.setCreateDateExtended(new java.sql.Date(
					CenOpeDateHelper.resetDateInProcess(new Date()).getTime()));
			cenopeInef.setUpdateDateExtended(new java.sql.Date(
					CenOpeDateHelper.resetDateInProcess(new Date()).getTime()));

			cenopeInef.setUpdateProgram(_CLASS_NAME);
			cenopeInef.setUpdateUser(String.valueOf(cenOpeRqData.getUser().getId()));
			
			cenopeInef.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
			cenopeInef.setIdNodoInstal(inefData.getIdSet());
			cenopeInef.setIdNodoGrupo(inefData.getIdAero());
			cenopeInef.setFecHorIniTs(new Timestamp(ldtStartDate.getTime()));
			cenopeInef.setFecHorFinTs(new Timestamp(ldtEndDate.getTime()));
			// An overlapping record for the same aero blocks the insert. The overlap is only
			// logged as a data error and is not raised.
			if (!existInefInRange(cenopeInef,cenOpeRqData))
			{
				cenopeInef.insert(cenOpeRqData.getConn());
				Log.getInstance().trace("Se genera ineficiencia para el aero "+inefData.getIdAero()+
						" entre las fechas "+ldtStartDate+" y "+ldtEndDate);
			}
			else
			{
				CenBdiLogMonitor.dataError("Se intenta insertar ineficiencia duplicada en el aero "+inefData.getIdAero()+
						" entre las fechas "+ldtStartDate+" y "+ldtEndDate);
			}
			
		}
		catch (SQLException e) 
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}
	}

   /**
    * Compruevas si existe una inesficiencia en el rango de fechas pasado por parametro para el mismo aero
    *
    *  @param cenopeInef	Objeto que contiene el id del aero y tiene el rango de fechas
    *                       para realizar la comprobacion    
    *  @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
    *
    *  @throws CenBusinessRuleException
    * 
 	*  @return boolean Indica si ya existe o no el registro de ineficiencia
 	*  
 	*/
	private static boolean existInefInRange(CenopeInefInef cenopeInef,
			CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException 
	{
		boolean booReturn = false;
		// This is an inclusive overlap test: existing end >= new start and existing start <= new
		// end. A record ending exactly at the new start counts as overlapping, but
		// createOrUpdateInef has already turned that case into an update.
		String strCondition = 	"id_nodo_grupo = "+cenopeInef.getIdNodoGrupo()+
				" and fec_hor_fin_ts >=  " + 
				"to_date('"+SQLLanguageHelper.simpleDateToFullString(cenopeInef.getFecHorIniTs())+"', 'yyyy-mm-dd hh24:mi:ss')" +
				" and fec_hor_ini_ts <=  " +
				"to_date('"+SQLLanguageHelper.simpleDateToFullString(cenopeInef.getFecHorFinTs())+"', 'yyyy-mm-dd hh24:mi:ss')";
		List lInef = null;
		
		try
		{
			lInef = CenopeInefInef.search(cenOpeRqData.getConn(), strCondition, null);
			if (!lInef.isEmpty())
			{
				booReturn = true;
			}
		}
		catch (SQLException e)
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}
		return booReturn;
	}
	
	/**
	 * Metodo que se encarga de obtener las fechas donde hay que generar las ineficiencias
	 * 
	 * @param hashMea		Valores de las medidas agrupados por codigo de medida
	 * @param inefData		Objeto con datos del aero
	 * @param ldtStartDate	lo-fecha de inicio de creacion de ineficiencia
	 * @param ldtEndDate	lo-fecha de fin de creacion de ineficiencia
	 * @param cenOpeRqData	Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 * 
	 * @return arraylist	Returna una lista con las fechas donde se tiene
	 * 						que crear la ineficiencia.
	 * @throws CenBusinessRuleException 
	 * 
	 */
	private static List obtainDatesInef(HashMap hashMea, CenOpeAlarInefficiencyData inefData,
			Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData)
		throws CenBusinessRuleException
	{
		List lstReturnDates = new ArrayList(_INITIAL_SIZE);
		long loPercent = obtainValuePercentInef(cenOpeRqData);
		Calendar cal = Calendar.getInstance();
		HashMap hashProducible = null;
		HashMap hashProduced = null;
		double doProducible = 0;
		double doProduced = 0;
		double doDif = 0;
		
		cal.setTime(ldtStartDate);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
	    cal.set(Calendar.MILLISECOND,0);
		
		// A threshold of 0 or less, including when no configuration row exists, yields no dates
		// and only logs a parameter error.
		if (loPercent > 0)
		{
			while (cal.getTime().before(ldtEndDate)||cal.getTime().equals(ldtEndDate))
			{
				hashProducible = (HashMap) hashMea.get(inefData.getIdMeaProducible());
				hashProduced = (HashMap) hashMea.get(inefData.getIdMeaProduced());
				// Lookups are by exact Date, so measure dates must fall on the hour to match.
				// Hours missing either value are skipped.
				if (hashProducible != null && hashProduced != null 
						&& hashProducible.containsKey(cal.getTime()) && hashProduced.containsKey(cal.getTime()))
				{
					doProducible = ((Double) hashProducible.get(cal.getTime())).doubleValue();
					doProduced = ((Double) hashProduced.get(cal.getTime())).doubleValue();
					
					// Shortfall as a percentage of producible. Producible 200 and produced 150
					// give 100 - 75 = 25, which is added with a threshold of 20 but not with 25,
					// because the comparison is strict.
					doDif = 100-((doProduced/doProducible)*100);
					Log.getInstance().trace("Valores para aero en fecha: "+cal.getTime());
					Log.getInstance().trace("Potencia Producible: "+doProducible);
					Log.getInstance().trace("Potencia Producida: "+doProduced);
					Log.getInstance().trace("Diferencia Calculada: "+doDif);
					// Hours with an unavailability are excluded, so their loss is not counted as
					// an inefficiency.
					if (doDif > loPercent
							&& !existsUnavailability(cal.getTime(),inefData.getIdSet(),inefData.getIdAero(),cenOpeRqData))
					{
						lstReturnDates.add(cal.getTime());
						Log.getInstance().trace("Se ha añadido ineficiencia");
					}
					else
					{
						Log.getInstance().trace("No se ha añadido ineficiencia");
					}
				}
				cal.add(Calendar.HOUR_OF_DAY, 1);
			}
		}
		else
		{
			CenBdiLogMonitor.paramError("Porcentaje Ineficiencia No Parametrizado");
		}
	
		return lstReturnDates;
	}

	/**
	 * Comprueba si existe alguna indisponibilidad para un aero y una fecha dada
	 *
	 * @param ldtDate fecha a comprobar indisponibilidad
	 * @param loIdSet Identificador del set al que pertenece el aero
	 * @param loIdAero Identificador del aero a comprobar indisponibilidad
	 * @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *
	 * @return boolean Retorna si existe o no indisponibilidad
	 * @throws CenBusinessRuleException
	 */
	private static boolean existsUnavailability(Date ldtDate, long loIdSet, long loIdAero,
			CenOpeRqHeaderData cenOpeRqData)
		throws CenBusinessRuleException
	{
		boolean booExist = false;
		List lIndisp = null;
		String strWhere = null;
		Calendar cal = Calendar.getInstance();
		
		// The checked window is the whole hour: 14:00 checks 14:00:00 to 14:59:59.
		cal.setTime(ldtDate);
		cal.add(Calendar.HOUR_OF_DAY, 1);
		cal.add(Calendar.SECOND, -1);

		try
		{
		    // This matches an unavailability of either the aero's set or the aero itself that
		    // starts by the end of the hour. The unavailability must also end after the hour
		    // starts or still be open (null end).
		    strWhere = 	"((id_nodo_instal = " + loIdSet +
			" and tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispSetType() + "' ) or " +
			" (id_nodo_grupo = " + loIdAero +
			" and tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispAeroType() + "' ))" +
			" and fec_hor_ini_real_ts <= to_date('" + 
			SQLLanguageHelper.simpleDateToFullString(cal.getTime()) + 
			"', 'yyyy-mm-dd hh24:mi:ss') and " + 
			"(fec_hor_fin_real_ts > to_date('" + 
			SQLLanguageHelper.simpleDateToFullString(ldtDate) + 
			"', 'yyyy-mm-dd hh24:mi:ss') " +
			" or fec_hor_fin_real_ts is null) ";
		    Log.getInstance().trace("Consulta indisponibilidades = " + strWhere);
		 	lIndisp = CenopeIndispIndisp.search(cenOpeRqData.getConn(), strWhere, null);
		 	
		 	if (lIndisp != null && !lIndisp.isEmpty())
		 	{
		 		booExist = true;
		 	}
		}
		catch (SQLException e)
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}

		return booExist;
	}

	
	/**
	 * Metodo para obtener el valor del porcentaje
	 * de ineficiencia calculado previamente sin alarma.
	 *  
	 * @param cenOpeRqData Objeto con los parámetros de invocación de la QS y métodos del DAO.
	 *
	 * @return long Returna un long con el valor del porcentaje de ineficiencia 
	 * @throws CenBusinessRuleException
	 */
	private static long obtainValuePercentInef(CenOpeRqHeaderData cenOpeRqData)
		throws CenBusinessRuleException
	{
		List lConfig = null;
		CenopeAlarIndispConfig cenopeConfig = null;
		long loPercent = 0;
		
		try
		{
			// Only the first configuration row is used. With no rows the threshold stays 0, which
			// disables generation.
			lConfig = CenopeAlarIndispConfig.search(cenOpeRqData.getConn(), "1=1",null);
			
			if (!lConfig.isEmpty())
			{
					cenopeConfig = (CenopeAlarIndispConfig) lConfig.get(0);
					loPercent = cenopeConfig.getDifEnergia();
			}
		}
		catch (SQLException e)
		{
			throw CenOpeTreatExceptions
				.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
		}		

		return loPercent;
	}

	/**
	 * Se encarga de ordenar las medidas
	 * para el calculo de la alarma.
	 * 
	 * @param alMeasuresValues Lista con las medidas para calculo de ineficiencias.
	 * @return HashMap devuelve un hasMap ordenado.
	 * @throws CenBusinessRuleException 
	 */
	private static HashMap orderMeasurements(List alMeasuresValues) throws CenBusinessRuleException 
	{
		// Builds measureCode -> (date -> value), keeping only readings with a value and a quality
		// flag at or above the configured minimum.
		HashMap hashMea = new HashMap(_INITIAL_SIZE);
		CenBdiMeasureReadingsValuesData measureDataValues = null;
		HashMap hashAux = null;
		Long loMeasureCode = null;
		
		for (int i = 0; i < alMeasuresValues.size(); i++)
		{
			measureDataValues = (CenBdiMeasureReadingsValuesData) alMeasuresValues.get(i);
			loMeasureCode = new Long(measureDataValues.getMeasureCode());
			Log.getInstance().trace("FLAG_PI - Indica la calidad de la medida: " + measureDataValues.getFlagPi());
			
			//Comprobamos que este FLAG_PI >= OPE_RANGO_VALIDO_CALIDAD_PI 
			if (!measureDataValues.getValueIsNull() 
					&& !measureDataValues.getFlagPiIsNull() 
					&& !measureDataValues.getFlagPi().equals("") 
					&& Long.parseLong(measureDataValues.getFlagPi()) >= CenOpeShared.getOpeRangoValidoCalidadPi())
			{
				//Agrupamos las horas por su codigo de medida
				if (hashMea.containsKey(loMeasureCode))
				{
					hashAux = (HashMap) hashMea.get(loMeasureCode);
				}
				else
				{
					hashAux = new HashMap(_INITIAL_SIZE);
				}

				// A repeated date for the same code replaces the earlier value.
				hashAux.put(measureDataValues.getMeasureDate(), new Double(measureDataValues.getValue()));
				hashMea.put(loMeasureCode,hashAux);
			}
		}
		
		return hashMea;
	}
	
	/**
	 * Se encarga de invocar al BDM por cada aero y cada tipo de medida
	 * 
	 * @param alInefData	Lista con los datos de las ineficiencias
	 * @param measureDataValuesList	Lista que se informa con las medidas
	 * @param ldtStartDate	Fecha de inicio de calculo de la alarma
	 * @param ldtEndDate	Fecha de fin de calculo de la alarma
	 * @param batchObject	Objeto con los datos de la peticion de Operación
	 * @return	Devuelve un ArrayList con los errores
	 * 			que se ha obtenido al invocar al bdm
	 * @throws CenBusinessRuleException
	 */
	private static ArrayList getMeasureValue(List<CenOpeAlarInefficiencyData> alInefData, List measureDataValuesList, 
			java.sql.Date ldtStartDate, java.sql.Date ldtEndDate, CenOpeRqHeaderData batchObject)
			throws CenBusinessRuleException 
		{
			ArrayList arrExceptions = null;

			List measureRequestListTotal = new ArrayList();

			CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
			// The exceptions list is read back from this same object after the call, so it must be
			// the instance passed to getMeasurementReadings.
			measurementReadingsData.setExecutionType(1);
			
			//Recorremos la lista de ineficiencias
			for (int i=0;i<alInefData.size();i++)
			{
				// Two requests per aero, producible then produced, all with the same date range.
				measureRequestListTotal.addAll(prepareCallBdm(alInefData.get(i),ldtStartDate,ldtEndDate));
			}

			CenRqHeaderData rqHeader = new CenRqHeaderData(batchObject
					.getConn(), batchObject.getUser(), batchObject.getProfile(),
					batchObject.getLanguage(), batchObject.getCountry());

			try
			{
				// Obtenemos las medidas para los codigos de medida 
				measureDataValuesList.addAll(CenBdiMeasureReadingsHelper
						.getMeasurementReadings(rqHeader,
								(ArrayList) measureRequestListTotal, measurementReadingsData));
			}
			catch (BusinessRuleException ex)
			{
				throw CenOpeTreatExceptions.getBusinessRuleException(ex);
			}

			// A list is always returned, empty when the reader reported no exceptions.
			if ((measurementReadingsData != null)
					&& (measurementReadingsData.getExceptions() != null))
			{
				arrExceptions = measurementReadingsData.getExceptions();				
			}
			else
			{
				arrExceptions = new ArrayList();
			}
				
			return arrExceptions;
		}


	/**
	* Se encarga de preparar las peticiones de medidas necesarias para el calculo
	* de la alarma.
	*
	* @param inefData	Datos del aero con los codigos de medida
	* @param ldtStartDate	Fecha de inicio
	* @param ldtEndDate	Fecha de fin
	* @return	List Devuelve una lista con las medidas necesarias por cada aeros,
	*           tipo de medida y fechas de inicio y fin      	
	*/
	private static List prepareCallBdm(CenOpeAlarInefficiencyData inefData, java.sql.Date ldtStartDate,
			java.sql.Date ldtEndDate)
	{
		Timestamp ltsDate = null;
		CenBdiMeasureReadingsRequestData measureRequest = null;
		List measureRequestList = new ArrayList(_INITIAL_SIZE);
		
		//Potencia producible
		measureRequest = new CenBdiMeasureReadingsRequestData();
		
		ltsDate = new Timestamp(ldtStartDate.getTime());
		// Sub-second parts are zeroed so the request bounds fall on whole seconds.
		ltsDate.setNanos(0);
		measureRequest.setIniDate(ltsDate);
	    
		ltsDate = new Timestamp(ldtEndDate.getTime());
		ltsDate.setNanos(0);
		measureRequest.setEndDate(ltsDate);
	    
		measureRequest.setMeasureCode(inefData.getIdMeaProducible());
		measureRequestList.add(measureRequest);
		
		//Potencia producida
		measureRequest = new CenBdiMeasureReadingsRequestData();
		
		ltsDate = new Timestamp(ldtStartDate.getTime());
		ltsDate.setNanos(0);
		measureRequest.setIniDate(ltsDate);
	    
		ltsDate = new Timestamp(ldtEndDate.getTime());
		ltsDate.setNanos(0);
		measureRequest.setEndDate(ltsDate);
		
		measureRequest.setMeasureCode(inefData.getIdMeaProduced());
		measureRequestList.add(measureRequest);
		
		return measureRequestList;
	}
/**
     * Metodo que se encarga de obtener la zona horaria a la que pertenece el nodo
     * 
     * @param lIdNode Long Id de nodo de ocen
     * @param rqHeader CenOpeRqHeaderData Cabecera de la petición a ejecutar
     * @return long Retorna el id de la zona horaria del nodo
     * @throws CenBusinessRuleException
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader)
    		 throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
    		 		SQLException
    {
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        long  lIdTimeZone = -1;

		vecArgumentsForQuery = new Vector(1);
		vecArgumentsForQuery.add(String.valueOf(lIdNode));

        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        
		try
		{
			querySystem = new GcqsQuerySystem(
					stQuery,
					vecArgumentsValues,
					rqHeader.getUser().getId(),
					rqHeader.getUser().getName(),
					rqHeader.getProfile().getId(),
					rqHeader.getLanguage().toString(),
					rqHeader.getCountry().toString());
			querySystem.setConnection(rqHeader.getConn());
			querySystem.execute();
            vecResults = querySystem.getResults();

            int intResultSize = vecResults.size();
			if (intResultSize > 0)
            {

				//Obtenemos el resultado de la query: id de la zona horaria
                 Vector vecAux = (Vector) vecResults.elementAt(0);
                 // The first result holds the ResultSet at index 1.
                 ResultSet rs = (ResultSet) vecAux.elementAt(1);
                 try
                 {
                     if (rs.next())
                     {
                             lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                     }
				 }
				 finally
		         {
		             // Close failures are swallowed so they do not hide the zone lookup result or
		             // an earlier exception.
		             try
		             {
		                 rs.close();
		             }
		             catch (SQLException ex)
		             {
		                 rs = null;
		             }
		         }
            }
		}
		finally
        {
			try
			{
				querySystem.closeStatements();
			}
			catch (SQLException ex)
			{
				querySystem = null;
			}
        }

		if (lIdTimeZone == -1)
		{
			lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
		}

		return lIdTimeZone;
    }
	
	
	
}
