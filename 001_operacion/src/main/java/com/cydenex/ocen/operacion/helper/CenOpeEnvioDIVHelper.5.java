package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Builds the DIV technical availability lines for the monthly and daily accounting components of a
 * company.
 */
public class CenOpeEnvioDIVHelper {

	/**
	 * Adds technical availability lines to the monthly and/or daily DIV components. It covers each
	 * detail unit, each parent unit, each unit of pEneIndispIdUP and a company-wide total. The
	 * three tables map a unit id to a Vector of Double pairs, and the per-unit lines are written
	 * in Hashtable key order. It returns true only if some commonIndicatorsIdUp call for a
	 * pEneIndispIdUP unit returned true. The detail and parent lines never affect the result or
	 * the totals.
	 */
	public static boolean setDispTec(CenRqHeaderData pRqHeader, Hashtable pEneIndispIdUP, Hashtable pEneIndispIdUPDet, Hashtable pEneIndispIdUPDetFather, String pIdEmpresa, String pIdUpEmpresa, String pIdConcepto, Timestamp pFechaPeriodo, Timestamp pFechaValor, long pTypeEnvio, ComponenteContable pComponenteMensual, ComponenteContable pComponenteDiaria, boolean pImpTotalComponenteMensual, ObjectFactory pFactory) throws CenBusinessRuleException, JAXBException {
		
		// Indicadores DIV
		String idIndicadorMensual[] = {"IM"};
		String idIndicadorAnual[] = {"IA"};
		String idIndicadorDiario[] = {"ID"};
		String idIndicadorMensualDiario[] = {"IDM"};
		String idIndicadorAnualDiario[] = {"IDA"};
		String idIndicadorInteranualDiario[] = {"IDIA"};
		// Acumulados de técnica por indicador
		 double valueTotalMensual = 0;  
	 	Double valueEneIndIndispTotalMensual = new Double(0);
		Double valueEnePosIndispTotalMensual = new Double(0);
		double valueTotalAnual = 0;  
	 	Double valueEneIndIndispTotalAnual = new Double(0);
		Double valueEnePosIndispTotalAnual = new Double(0);
		double valueTotalDiario = 0;
		Double valueEneIndIndispTotalDiario = new Double(0);
		Double valueEnePosIndispTotalDiario = new Double(0);
		double valueTotalMensualDiario = 0;
		Double valueEneIndIndispTotalMensualDiario = new Double(0);
		Double valueEnePosIndispTotalMensualDiario = new Double(0);
		double valueTotalAnualDiario = 0;
		Double valueEneIndIndispTotalAnualDiario = new Double(0);
		Double valueEnePosIndispTotalAnualDiario = new Double(0);
		double valueTotalInteranualDiario = 0;
		Double valueEneIndIndispTotalInteranualDiario = new Double(0);
		Double valueEnePosIndispTotalInteranualDiario = new Double(0);
		String periodMensual = null;
		String periodDiario = null;
		String strFechaValor = null;
		String valorTotal = null;
		Date fechaValor = null;
		
		boolean sendDataDIV = false;
		
		String idInforme = null;
		// A send type of 0 selects report "OPE". Any other value selects "OPD".
		if(pTypeEnvio == 0L){
			// Datos comunes de la liquidación
			idInforme = "OPE";	
		} else {
			idInforme = "OPD";	
		}
		SimpleDateFormat outputFormat = null;
		// Recorrer los valores de indisponibilidad de las unidades para calcular valores de técnica
		if(pEneIndispIdUP.size() > 0){
			
			try {
				// The monthly period is the six-digit year and month of pFechaPeriodo. The daily
				// period below is the eight-digit year, month and day.
				outputFormat = new SimpleDateFormat("yyyyMM");
				//El periodo de fecha del componente
				periodMensual = outputFormat.format(pFechaPeriodo);
				
				outputFormat = new SimpleDateFormat("yyyyMMdd");
				periodDiario = outputFormat.format(pFechaPeriodo);

				//Se obtiene la fecha valor de los datos
				strFechaValor = outputFormat.format(pFechaValor);
				// The value date is formatted to yyyyMMdd and parsed back, which drops the time of
				// day. The resulting Date is midnight of that day in the default time zone. The
				// same formatter serves periodDiario, so changing its pattern changes both.
				fechaValor = new Date(outputFormat.parse(strFechaValor).getTime());
			}catch (ParseException e) {
				String KEY ="ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(pRqHeader.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
				// A parse failure is reported as business error -100, using the database error
				// message from the request's error bundle.
				throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);
			}
			// Calculo de los indicadores de técnica para cada IdUp de detalle
			Enumeration keysIdUpDet = pEneIndispIdUPDet.keys();
			String strIdUpDet = null;
			Vector vValueEneIndispTotal = null;
			// Valores únicos
			Double valueEneIndIndispMensual = null;
			Double valueEnePosIndispMensual = null;
			Double valueEneIndIndispAnual = null;
			Double valueEnePosIndispAnual = null;
			Double valueEneIndIndispDiario = null;
			Double valueEnePosIndispDiario = null;
			Double valueEneIndIndispMensualDiario = null;
			Double valueEnePosIndispMensualDiario = null;
			Double valueEneIndIndispAnualDiario = null;
			Double valueEnePosIndispAnualDiario = null;
			Double valueEneIndIndispInteranualDiario = null;
			Double valueEnePosIndispInteranualDiario = null;
			// Valores del indicador de técnica
			double valueIdUpDetMensual = 0;
			double valueIdUpDetAnual = 0;
			double valueIdUpDetDiario = 0;
			double valueIdUpDetMensualDiario = 0;
			double valueIdUpDetAnualDiario = 0;
			double valueIdUpDetInteranualDiario = 0;

			// The lines go straight to the components. Nothing here is added to the company totals
			// or to the return value.
			while(keysIdUpDet.hasMoreElements()){
				strIdUpDet = (String) keysIdUpDet.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensual = null;
				valueEnePosIndispMensual = null;
				valueEneIndIndispAnual = null;
				valueEnePosIndispAnual = null;
				valueEneIndIndispDiario = null;
				valueEnePosIndispDiario = null;
				valueEneIndIndispMensualDiario = null;
				valueEnePosIndispMensualDiario = null;
				valueEneIndIndispAnualDiario = null;
				valueEnePosIndispAnualDiario = null;
				valueEneIndIndispInteranualDiario = null;
				valueEnePosIndispInteranualDiario = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					// Each unit's vector holds (unavailable, possible) pairs in a fixed order: 0-1
					// monthly, 2-3 annual, 4-5 daily, 6-7 monthly-of-daily, 8-9 annual-of-daily
					// and 10-11 interannual-of-daily. A size check of "> n" ensures that index n
					// exists. A shorter vector leaves the later pairs null, so those indicators
					// are skipped for that unit. The elements must be Double or null, or the cast
					// fails.
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 1){
						valueEneIndIndispMensual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(0));
						valueEnePosIndispMensual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(1));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 3){
						valueEneIndIndispAnual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(2));
						valueEnePosIndispAnual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 5){
						valueEneIndIndispDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(4));
						valueEnePosIndispDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(5));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 7){
						valueEneIndIndispMensualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(6));
						valueEnePosIndispMensualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(7));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 9){
						valueEneIndIndispAnualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(8));
						valueEnePosIndispAnualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(9));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 11){
						valueEneIndIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(10));
						valueEnePosIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(11));
					}
				}
				
				// Agrego indicador mensual a envío a DIV
				if(valueEneIndIndispMensual != null && valueEnePosIndispMensual != null && valueEnePosIndispMensual.doubleValue() != 0){
					// Availability as a percentage: 100 minus the unavailable share of the
					// possible amount. For example, 5 unavailable out of 200 possible gives 100 -
					// 2.5 = 97.5. The guard skips the line when either value is null or the
					// possible amount is 0, which avoids a division by zero. A negative or NaN
					// result is not filtered.
					valueIdUpDetMensual = ((100 - (valueEneIndIndispMensual / valueEnePosIndispMensual) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetMensual, periodMensual, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}	
				
				// Agrego indicador anual a envío a DIV
				if(valueEneIndIndispAnual != null && valueEnePosIndispAnual != null && valueEnePosIndispAnual.doubleValue() != 0){
					valueIdUpDetAnual = ((100 - (valueEneIndIndispAnual / valueEnePosIndispAnual) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetAnual, periodMensual, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}	

				// Agrego indicador diario a envío a DIV
				if(valueEneIndIndispDiario != null && valueEnePosIndispDiario != null && valueEnePosIndispDiario.doubleValue() != 0){
					valueIdUpDetDiario = ((100 - (valueEneIndIndispDiario / valueEnePosIndispDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador mensual final a envío a DIV
				if(valueEneIndIndispMensualDiario != null && valueEnePosIndispMensualDiario != null && valueEnePosIndispMensualDiario.doubleValue() != 0){
					valueIdUpDetMensualDiario = ((100 - (valueEneIndIndispMensualDiario / valueEnePosIndispMensualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetMensualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador anual final a envío a DIV
				if(valueEneIndIndispAnualDiario != null && valueEnePosIndispAnualDiario != null && valueEnePosIndispAnualDiario.doubleValue() != 0){
					valueIdUpDetAnualDiario = ((100 - (valueEneIndIndispAnualDiario / valueEnePosIndispAnualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetAnualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}					
				
				// Agrego indicador final interanual a envío a DIV
				if(valueEneIndIndispInteranualDiario != null && valueEnePosIndispInteranualDiario != null && valueEnePosIndispInteranualDiario.doubleValue() != 0){
					valueIdUpDetInteranualDiario = ((100 - (valueEneIndIndispInteranualDiario / valueEnePosIndispInteranualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetInteranualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}					
			}

			// Calculo de los indicadores de técnica para cada IdUp padre de detalle
			Enumeration keysIdUpDetFather = pEneIndispIdUPDetFather.keys();
			String strIdUpDetFather = null;
			// Valores únicos
			Double valueEneIndIndispMensualFather = null;
			Double valueEnePosIndispMensualFather = null;
			Double valueEneIndIndispAnualFather = null;
			Double valueEnePosIndispAnualFather = null;
			Double valueEneIndIndispDiarioFather = null;
			Double valueEnePosIndispDiarioFather = null;
			Double valueEneIndIndispMensualDiarioFather = null;
			Double valueEnePosIndispMensualDiarioFather = null;
			Double valueEneIndIndispAnualDiarioFather = null;
			Double valueEnePosIndispAnualDiarioFather = null;
			Double valueEneIndIndispInteranualDiarioFather = null;
			Double valueEnePosIndispInteranualDiarioFather = null;
			
			// Same extraction and formula as the detail loop, applied to parent units. The
			// valueIdUpDet variables are reused only as scratch space and hold nothing between
			// loops.
			while(keysIdUpDetFather.hasMoreElements()){
				strIdUpDetFather = (String) keysIdUpDetFather.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensualFather = null;
				valueEnePosIndispMensualFather = null;
				valueEneIndIndispAnualFather = null;
				valueEnePosIndispAnualFather = null;
				valueEneIndIndispDiarioFather = null;
				valueEnePosIndispDiarioFather = null;
				valueEneIndIndispMensualDiarioFather = null;
				valueEnePosIndispMensualDiarioFather = null;
				valueEneIndIndispAnualDiarioFather = null;
				valueEnePosIndispAnualDiarioFather = null;
				valueEneIndIndispInteranualDiarioFather = null;
				valueEnePosIndispInteranualDiarioFather = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 1){
						valueEneIndIndispMensualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(0));
						valueEnePosIndispMensualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(1));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 3){
						valueEneIndIndispAnualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(2));
						valueEnePosIndispAnualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 5){
						valueEneIndIndispDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(4));
						valueEnePosIndispDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(5));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 7){
						valueEneIndIndispMensualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(6));
						valueEnePosIndispMensualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(7));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 9){
						valueEneIndIndispAnualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(8));
						valueEnePosIndispAnualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(9));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 11){
						valueEneIndIndispInteranualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(10));
						valueEnePosIndispInteranualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(11));
					}
				}
				
				// Agrego indicador mensual a envío a DIV
				if(valueEneIndIndispMensualFather != null && valueEnePosIndispMensualFather != null && valueEnePosIndispMensualFather.doubleValue() != 0){
					valueIdUpDetMensual = ((100 - (valueEneIndIndispMensualFather / valueEnePosIndispMensualFather) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetMensual, periodMensual, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}	
				
				// Agrego indicador anual a envío a DIV
				if(valueEneIndIndispAnualFather != null && valueEnePosIndispAnualFather != null && valueEnePosIndispAnualFather.doubleValue() != 0){
					valueIdUpDetAnual = ((100 - (valueEneIndIndispAnualFather / valueEnePosIndispAnualFather) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetAnual, periodMensual, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}	

				// Agrego indicador diario a envío a DIV
				if(valueEneIndIndispDiarioFather != null && valueEnePosIndispDiarioFather != null && valueEnePosIndispDiarioFather.doubleValue() != 0){
					valueIdUpDetDiario = ((100 - (valueEneIndIndispDiarioFather / valueEnePosIndispDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador mensual final a envío a DIV
				if(valueEneIndIndispMensualDiarioFather != null && valueEnePosIndispMensualDiarioFather != null && valueEnePosIndispMensualDiarioFather.doubleValue() != 0){
					valueIdUpDetMensualDiario = ((100 - (valueEneIndIndispMensualDiarioFather / valueEnePosIndispMensualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetMensualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador anual final a envío a DIV
				if(valueEneIndIndispAnualDiarioFather != null && valueEnePosIndispAnualDiarioFather != null && valueEnePosIndispAnualDiarioFather.doubleValue() != 0){
					valueIdUpDetAnualDiario = ((100 - (valueEneIndIndispAnualDiarioFather / valueEnePosIndispAnualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetAnualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}					
				
				// Agrego indicador final interanual a envío a DIV
				if(valueEneIndIndispInteranualDiarioFather != null && valueEnePosIndispInteranualDiarioFather != null && valueEnePosIndispInteranualDiarioFather.doubleValue() != 0){
					valueIdUpDetInteranualDiario = ((100 - (valueEneIndIndispInteranualDiarioFather / valueEnePosIndispInteranualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetInteranualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}					
			}
			// Vector auxiliar para acumular los totales de la empresa
			vValueEneIndispTotal = new Vector();
			vValueEneIndispTotal.add(null);
			vValueEneIndispTotal.add(null);
			
			Enumeration keysIdUp = pEneIndispIdUP.keys();
			String strIdUp = null;
			while(keysIdUp.hasMoreElements()){
				strIdUp = (String)keysIdUp.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensual = null;
				valueEnePosIndispMensual = null;
				valueEneIndIndispAnual = null;
				valueEnePosIndispAnual = null;
				valueEneIndIndispDiario = null;
				valueEnePosIndispDiario = null;
				valueEneIndIndispMensualDiario = null;
				valueEnePosIndispMensualDiario = null;
				valueEneIndIndispAnualDiario = null;
				valueEnePosIndispAnualDiario = null;
				valueEneIndIndispInteranualDiario = null;
				valueEnePosIndispInteranualDiario = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 1){
						valueEneIndIndispMensual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(0));
						valueEnePosIndispMensual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(1));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 3){
						valueEneIndIndispAnual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(2));
						valueEnePosIndispAnual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 5){
						valueEneIndIndispDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(4));
						valueEnePosIndispDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(5));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 7){
						valueEneIndIndispMensualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(6));
						valueEnePosIndispMensualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(7));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 9){
						valueEneIndIndispAnualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(8));
						valueEnePosIndispAnualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(9));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 11){
						valueEneIndIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(10));
						valueEnePosIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(11));
					}
				}
				
				// Calculo del indicador mensual para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalMensual);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalMensual);
				// The call sits to the left of the || so that it runs for every unit even after
				// sendDataDIV is already true. Swapping the operands would stop later units from
				// being sent and from adding to the totals.
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorMensual, valueEneIndIndispMensual, valueEnePosIndispMensual, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodMensual, strIdUp, fechaValor, idInforme, pComponenteMensual, pFactory) || sendDataDIV;
				// Whatever commonIndicatorsIdUp leaves in slots 0 and 1 becomes the new running
				// total. The totals start at 0 rather than null, so a total still at 0 after the
				// loop fails the non-zero check below and gets no company line.
				valueEneIndIndispTotalMensual = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalMensual = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador anual para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalAnual);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalAnual);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorAnual, valueEneIndIndispAnual, valueEnePosIndispAnual, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodMensual, strIdUp, fechaValor, idInforme, pComponenteMensual, pFactory) || sendDataDIV;
				valueEneIndIndispTotalAnual = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalAnual = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador diario para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorDiario, valueEneIndIndispDiario, valueEnePosIndispDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalDiario = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador mensual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalMensualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalMensualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorMensualDiario, valueEneIndIndispMensualDiario, valueEnePosIndispMensualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalMensualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalMensualDiario = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador anual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalAnualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalAnualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorAnualDiario, valueEneIndIndispAnualDiario, valueEnePosIndispAnualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalAnualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalAnualDiario = (Double)vValueEneIndispTotal.get(1);

				// Calculo del indicador interanual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalInteranualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalInteranualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorInteranualDiario, valueEneIndIndispInteranualDiario, valueEnePosIndispInteranualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalInteranualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalInteranualDiario = (Double)vValueEneIndispTotal.get(1);
			}

			// Rellenar los valores totales (id_up = "empresa") del IM y despues del IA
			if(valueEneIndIndispTotalMensual != null && valueEnePosIndispTotalMensual != null && valueEnePosIndispTotalMensual.doubleValue() != 0){
				valueTotalMensual = ((100 - (valueEneIndIndispTotalMensual / valueEnePosIndispTotalMensual) * 100));
				// Only one component receives the total amount. The monthly total goes to the
				// monthly component when pImpTotalComponenteMensual is true, and the daily total
				// goes to the daily component otherwise.
				if(pImpTotalComponenteMensual){
					valorTotal = String.valueOf(valueTotalMensual);
					pComponenteMensual.setImpTotalCont(valorTotal);
				} 
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueTotalMensual, periodMensual, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			if(valueEneIndIndispTotalAnual != null && valueEnePosIndispTotalAnual != null && valueEnePosIndispTotalAnual.doubleValue() != 0){
				valueTotalAnual = ((100 - (valueEneIndIndispTotalAnual / valueEnePosIndispTotalAnual) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueTotalAnual, periodMensual, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}
			}
			// Rellenar los valores totales (id_up = "empresa") e total del ID y despues de IDM, IDA y IDIA
			if(valueEneIndIndispTotalDiario != null && valueEnePosIndispTotalDiario != null && valueEnePosIndispTotalDiario.doubleValue() != 0){
				valueTotalDiario = ((100 - (valueEneIndIndispTotalDiario / valueEnePosIndispTotalDiario) * 100));
				if(!pImpTotalComponenteMensual){
					valorTotal = String.valueOf(valueTotalDiario);
					pComponenteDiaria.setImpTotalCont(valorTotal);
				} 
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			if(valueEneIndIndispTotalMensualDiario != null && valueEnePosIndispTotalMensualDiario != null && valueEnePosIndispTotalMensualDiario.doubleValue() != 0){
				valueTotalMensualDiario = ((100 - (valueEneIndIndispTotalMensualDiario / valueEnePosIndispTotalMensualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalMensualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			if(valueEneIndIndispTotalAnualDiario != null && valueEnePosIndispTotalAnualDiario != null && valueEnePosIndispTotalAnualDiario.doubleValue() != 0){
				valueTotalAnualDiario = ((100 - (valueEneIndIndispTotalAnualDiario / valueEnePosIndispTotalAnualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalAnualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			if(valueEneIndIndispTotalInteranualDiario != null && valueEnePosIndispTotalInteranualDiario != null && valueEnePosIndispTotalInteranualDiario.doubleValue() != 0){
				valueTotalInteranualDiario = ((100 - (valueEneIndIndispTotalInteranualDiario / valueEnePosIndispTotalInteranualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalInteranualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
		}		
		return(sendDataDIV);
	}
}
