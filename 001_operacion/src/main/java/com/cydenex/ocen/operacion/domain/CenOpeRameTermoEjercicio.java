package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeRameComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRameTermoCaloriasHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRameTermoEjercicioHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpeRameTermoEjercicio  {


	private static final String _BUN_ERROR_OPERATION_DB = "ErrorWhileOperatingDatabase";
	private static final String _BUN_ERROR_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
	private static final int _NUM_ELEMENTS_HASH = 25;
    
	public void CenOpeRameTermoEjercicio() {
	}
	

	public String toString() {
	    return ObjectAnalyzer.toString(this, false, true);
	}


	public void calculateReportbyStation (long loIdSecElements, 
										  Date dateStart, 
										  Date dateEnd, 
										  CenRqHeaderData rqHeader)
        throws CenBusinessRuleException
    {
		List liIdSecGroups = null;
		ResourceBundle bundle = rqHeader.getErrBundle();
		        
        try {   
        	liIdSecGroups = CenOpeRameComunHelper.getGroupsUnderNode(rqHeader, loIdSecElements);
        	
			calculateReportbyGroup (liIdSecGroups, 
									dateStart,
									dateEnd,
									rqHeader);
        
        } catch (SQLException ex){
        	ex.printStackTrace();
        	Log.getInstance().error(ex.toString());     
        	String[] errors = null;
        	throw new CenBusinessRuleException (-100, 
        			_BUN_ERROR_OPERATION_DB, 
                    bundle.getString(_BUN_ERROR_OPERATION_DB));
        }catch (GcqsQuerySystemException ex){
        	ex.printStackTrace();
        	Log.getInstance().error(ex.toString());   
        	String[] errors = null;
        	throw new CenBusinessRuleException (-100, 
        										_BUN_ERROR_QUERY_SYSTEM, 
                                                bundle.getString(_BUN_ERROR_QUERY_SYSTEM));
        } 
    }


	public void calculateReportbyGroup (List liIdSecGroups, 
			                            Date dateStart, 
			                            Date dateEnd, 
			                            CenRqHeaderData rqHeader)
		throws CenBusinessRuleException
	{
		CenOpeRameTermoEjercicioHelper helper = new CenOpeRameTermoEjercicioHelper();
		
		
		Log.getInstance().trace("Start Calculate Indicators Section Termo");
		// Obtener mes elegido y el año
		Calendar calIni = Calendar.getInstance();
		Calendar calFin = Calendar.getInstance();

		calIni.setTime(dateStart);
		calIni.set(Calendar.DAY_OF_MONTH, 1);
		calFin.setTime(dateEnd);

		while (!calIni.after(calFin)) {

			//Inicializar HashMap
			HashMap hmValues= new HashMap(_NUM_ELEMENTS_HASH);
			HashMap hmMeasures= new HashMap(_NUM_ELEMENTS_HASH);
			HashMap hmMeasurements= new HashMap(_NUM_ELEMENTS_HASH);
	
			//Obtener fechas de inicio y fin del mes
			Calendar calIniAux = Calendar.getInstance(); 
			Calendar calFinAux = Calendar.getInstance(); 
			java.sql.Date fecha = new java.sql.Date(calIni.getTime().getTime());
			CenOpeRameTermoCaloriasHelper.calculateDates(fecha, fecha, calIniAux, calFinAux);
			Date fecIniMes = new Date(calIniAux.getTime().getTime());
			Date fecFinMes = new Date(calFinAux.getTime().getTime());
			
			//Borrar los datos del ejercicio en la tabla
			CenOpeRameTermoEjercicioHelper.deleteTableExercise(liIdSecGroups, 
				    fecIniMes,
				    fecFinMes,
				    rqHeader.getConn(),
				    rqHeader.getErrBundle());
			
			// 1- Recuperar Caracteristicas Tecnicas (Potencia Bruta efectiva, tipo de resto)
			CenOpeRameTermoEjercicioHelper.getTechnicalCharacteristic(rqHeader.getConn(), 
																 liIdSecGroups, 
																 CenOpeShared.getTipoRestoPotLordaEfi(), 
																 hmValues, 
																 CenOpeRameTermoEjercicioHelper.getFieldGrossPower(), 
																 rqHeader.getErrBundle());
	
			// 2- Instrumentales
			// 2a- Consumos
			CenOpeRameTermoEjercicioHelper.getConsumptions (liIdSecGroups, 
							  						   hmValues,
													   fecIniMes,
													   fecFinMes,
													   rqHeader);
	
			// 2b- Medidas y MedidaXPAME
			CenOpeRameTermoEjercicioHelper.getMeasurementsPame (liIdSecGroups, 
																fecIniMes,
																fecFinMes,
																hmMeasures, 
																hmMeasurements,
																rqHeader);
	
			// 3- Calculados
			// 3a- Total Azufre
			calculateTotalSulfur (liIdSecGroups, hmValues);

			// 4- Caracteristicas Tecnicas Historicas
			CenOpeRameTermoEjercicioHelper.getThecnicalCharacteristic (liIdSecGroups, 
																  hmValues, 
																  rqHeader);

	
			// 5- Energia no disponible
			CenOpeRameTermoEjercicioHelper.getNoAvailableEnergy (liIdSecGroups, 
																 fecIniMes,
																 fecFinMes,
																 hmValues, 																 
																 rqHeader); 

			// 6- Coeficientes
			CenOpeRameTermoEjercicioHelper.getCoefficients (liIdSecGroups, 
															fecIniMes,
															fecFinMes,
															hmMeasures, 
															hmMeasurements, 
															hmValues, 
															rqHeader);
	
			// 7- Calcular Fiabilidad Arranques
			calculateRealibilityStarts (liIdSecGroups, hmValues, hmMeasures, hmMeasurements); 

			// 8- Calcular Indicadores y Grabar
			helper.insertIndicators
		    		        (liIdSecGroups, 
	                         fecIniMes,		        
	    			         hmMeasures, 
				             hmMeasurements, 
					         hmValues, 
					         rqHeader);						
	
			calIni.add(Calendar.MONTH, 1);

		}

		Log.getInstance().trace("End Calculate Indicators Section Termo");

	}


	



	/********************************************************
	 * Name:         calculateTotalSulfur
	 * Description:  Calcula el Azufre Total.
	 *                 Divide el azufre total del grupo por sus calorias netas
	 *  Parametros:  List listIdSecGroups,Identificadores de las Grupos de la central
	 *               hmValues: Datos de las Caracteristicas Genericas
	 *   
	 * Returns:      Nada
	**********************************************************/		
	private void calculateTotalSulfur(List listIdSecGroups, HashMap hmValues){

		int intNumElements = 0;
		Double doValueSulfur=null;
		Double doValue=null;
		Double doCal=null;
		String strKeyTotalSulfur = null;
		String strKeyFieldCal = null;

		// Obtener numero de elementos de la lista
		intNumElements = listIdSecGroups.size();
		
		for (int i=0; i <intNumElements; i++)
		{
			// Azufre Total
			strKeyTotalSulfur = CenOpeRameTermoEjercicioHelper.getFieldTotalSulfur() + listIdSecGroups.get(i); 
			doValueSulfur = (Double)hmValues.get(strKeyTotalSulfur);
			
			// Calorias Netas
			strKeyFieldCal = CenOpeRameTermoEjercicioHelper.getFieldCalories() + listIdSecGroups.get(i);
			doCal = (Double)hmValues.get(strKeyFieldCal);			
			
			if (doValueSulfur!=null && doCal!=null && doCal.doubleValue()!=0){
				// Calcular el coeficiente
				doValue = new Double((doValueSulfur.doubleValue()/doCal.doubleValue()));

				// Guardar los datos en el HashMap
				hmValues.put(strKeyTotalSulfur, doValue);
				
			}else{		
				Log.getInstance().error("ERROR: Division por 0. Total Azufre Grupo: " + listIdSecGroups.get(i));
				hmValues.put(strKeyTotalSulfur, null);
			}

		}//fin for
		
	}


	/*****************************************************************
	 * Name:         calculateRealibilityStarts
	 * Description:  Calcula la Fiabilidad de Arranques
	 *   			 
	 *  Parametros:  List listIdSecGroups: Identificadores de Grupos
	 *               hmValues: Datos de las Caracteristicas Tecnicas
	 *               hmMeasures: Datos de Medidas
	 *               hmMeasurements: Datos de MedidaXPAME
	 *               
	 * Returns:      Nada
	******************************************************************/	
	private void calculateRealibilityStarts(List listIdSecGroups, 
											HashMap hmValues,
											HashMap hmMeasures,
											HashMap hmMeasurements){

		int intNumElements = 0;
		Double doValueTotal = null;
		Double doValueOpr = null;
		Double doValue = null;
		String strKey = null;
		Long loIdMeasure = null;
		

		// Obtener el número de elementos de la lista
		intNumElements = listIdSecGroups.size();
		
		for (int i=0; i <intNumElements; i++)
		{
			// Buscar id de la medida
			strKey = CenOpeRameTermoEjercicioHelper.getFieldSuccessTotal() + listIdSecGroups.get(i);
			loIdMeasure = (Long)hmMeasures.get(strKey);
			if (loIdMeasure!=null){
				// Buscar id de la medida en HashMap de las medidas xpame
				doValueTotal = (Double)hmMeasurements.get(loIdMeasure);
			}
			
			// Buscar id de la medida
			strKey = CenOpeRameTermoEjercicioHelper.getFieldStartingOpr() + listIdSecGroups.get(i);
			loIdMeasure = (Long)hmMeasures.get(strKey);

			if (loIdMeasure!=null){
				doValueOpr = (Double)hmMeasurements.get(loIdMeasure);
			}

			// Clave del resultado
			strKey = CenOpeRameTermoEjercicioHelper.getRealibilityStarts() + listIdSecGroups.get(i);
			
			if ((doValueTotal!=null && doValueTotal.doubleValue()!=0) && (doValueOpr!=null  && doValueOpr.doubleValue()!=0)){
				// Calcular el coeficiente
				doValue = new Double((doValueTotal.doubleValue()/doValueOpr.doubleValue())*100);

				// Guardar los datos en el HashMap
				hmValues.put(strKey, doValue);
			}else{			
				Log.getInstance().error("ERROR: Division por 0");
				hmValues.put(strKey, null);
			}
			
			doValue =null;
			doValueOpr=null;
			doValueTotal=null;
		
		}//fin for
		
	}


}
