package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Static helpers that keep one Vector of values per key in Hashtables owned by the caller. The
 * same layout is used throughout. Slots 0-3 are created as null here and are never written
 * afterwards. Slots 4-5 hold the daily pair, 6-7 month-to-date, 8-9 year-to-date and 10-11 the
 * trailing-year span. In each pair the EneInd value comes first and the EnePos value second.
 */
public class CenOpeEnvioDIVHelper {


	/**
	 * Procedimiento que obtiene las disponibilidades tecnicas diarias de cada variable asociada a un indicador, y las acumula sobre <i>htEneIndispIdSecInv</i>
	 * y sobre las unidades de agrupacion <i>htEneIndispIdUP</i>, <i>htEneIndispIdUPDet</i> y <i>htEneIndispIdUPDetFather</i>
	 */
	public static void getDispTecDaily(
		CenRqHeaderData header,
		String strIdTipoRestoPercent,
		String strIndicador,
		String strIdUp, 
		Timestamp tsFechaActual,
		boolean aplicarPorcParticip,
		Hashtable htEneIndispIdSecInv, 
		Hashtable htEneIndispIdUP, 
		Hashtable htEneIndispIdUPDet, 
		Hashtable htEneIndispIdUPDetFather) 
		throws CenBusinessRuleException, JAXBException {
		
		CenopeIntDdOpe pIntDdOpe = null;
		String strIdSecInv = null;
		String strIdSecInvFather = null;
		List list = getIndicadorValues(strIndicador,header);
		int SIZE = list.size();
		
		//Fecha Actual = Dia Pasado
		Timestamp tsLastDayPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaActual, 0, 0, -1, 0, 0, 0);
		SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strLastDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo);

		//Calculo del primer dia del año y del dia siguiente al mismo dia del año anterior
		fmtTimestampFormat = new SimpleDateFormat("yyyy");
		// With tsFechaActual on the 15th of March of year Y, strLastDayPeriodo is Y-03-14 and this
		// gives Y-01-01.
		String strFirstDayAnyo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01-01";
		String strFirstDayAnyoBefore = ""; 
		// Takes the same month and day one year earlier, and the next step moves it forward by one
		// day. With a reference day of Y-03-14 the trailing-year span runs from Y-1-03-15 to
		// Y-03-14.
		strFirstDayAnyoBefore += (new Long(fmtTimestampFormat.format(tsLastDayPeriodo)).longValue()-1);
		fmtTimestampFormat = new SimpleDateFormat("MM-dd");
		strFirstDayAnyoBefore += "-" + fmtTimestampFormat.format(tsLastDayPeriodo);
		Timestamp tsFirstDayAnyoBefore = Timestamp.valueOf(strFirstDayAnyoBefore + " 00:00:00.0");
		tsFirstDayAnyoBefore = CenBdiDateFunctionsHelper.moveDate(tsFirstDayAnyoBefore, 0, 0, 1, 0, 0, 0);
		fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
		strFirstDayAnyoBefore = fmtTimestampFormat.format(tsFirstDayAnyoBefore);

		//Calculo del primer dia del mes
		fmtTimestampFormat = new SimpleDateFormat("yyyy-MM");
		// With a reference day of Y-03-14 this gives Y-03-01. It equals the reference day only on
		// the 1st of a month, and equals strFirstDayAnyo only in January. The two reuse shortcuts
		// below depend on exactly that.
		String strFirstDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01";

		List lstIdUp = null;
		List lstIdUpFather = null;
		String strIdUpDet = null;
		String strIdUpDetFather = null;
		
		Double doValuePercent = null;
		
		// With an empty list the loop does nothing and both unit lists stay null. htEneIndispIdUP
		// is also left unchanged, since no element sets bExistDispTecTotalDiarias.
		if (SIZE>0) {
			lstIdUp = getIdUpDetail(header, list);	
			lstIdUpFather = getIdUpDetailFather(header, list, lstIdUp);	
		}
		
		/*Variables auxiliares*/
		Vector vEnergias = null;
		Vector vEnergiasDiarias = null;
		Vector vEnergiasMensualesDiarias = null;
		Vector vEnergiasAnualesDiarias = null;
		Vector vEnergiasInteranualesDiarias = null;
		Vector vEnergiasAux = null;
		
		Double dValueEneIndIndispDiaria = null;
		Double dValueEnePosIndispDiaria = null;
		double dValueEneIndIndispTotalDiaria = 0;
		double dValueEnePosIndispTotalDiaria = 0;
		double dValueEneIndIndispAuxDiaria = 0;
		double dValueEnePosIndispAuxDiaria = 0;

		Double dValueEneIndIndispMensualDiaria = null;
		Double dValueEnePosIndispMensualDiaria = null;
		double dValueEneIndIndispTotalMensualDiaria = 0;
		double dValueEnePosIndispTotalMensualDiaria = 0;
		double dValueEneIndIndispAuxMensualDiaria = 0;
		double dValueEnePosIndispAuxMensualDiaria = 0;

		Double dValueEneIndIndispAnualDiaria = null;
		Double dValueEnePosIndispAnualDiaria = null;
		double dValueEneIndIndispTotalAnualDiaria = 0;
		double dValueEnePosIndispTotalAnualDiaria = 0;
		double dValueEneIndIndispAuxAnualDiaria = 0;
		double dValueEnePosIndispAuxAnualDiaria = 0;

		Double dValueEneIndIndispInteranualDiaria = null;
		Double dValueEnePosIndispInteranualDiaria = null;
		double dValueEneIndIndispTotalInteranualDiaria = 0;
		double dValueEnePosIndispTotalInteranualDiaria = 0;
		double dValueEneIndIndispAuxInteranualDiaria = 0;
		double dValueEnePosIndispAuxInteranualDiaria = 0;
		
		boolean bAnalizeDispTecDiarias = false;
		boolean bExistDispTecDiarias = false;
		boolean bExistDispTecTotalDiarias = false;
		
		CenbdeElementos pElemento = null;
		Hashtable htCarac = null; 
		
		for (int i=0; i<SIZE; i++) {
			
			pIntDdOpe = (CenopeIntDdOpe)list.get(i);
			// Hashtable keys are the decimal string of getValor(). Any reader of
			// htEneIndispIdSecInv must use the same form.
			strIdSecInv = new Long(pIntDdOpe.getValor()).toString();

			strIdUpDet = pIntDdOpe.getIdUpDet();
			strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
			
			if (aplicarPorcParticip) {

				strIdSecInvFather = new Long(pIntDdOpe.getValorPadre()).toString();

				// The percent is read for the father inventory id as of the reference day. It is
				// applied only to values computed in this call, never to values already held in
				// htEneIndispIdSecInv.
				doValuePercent = getVcaracTipo(strIdTipoRestoPercent, strIdSecInvFather, tsLastDayPeriodo, header);
			}

			// Reset for each element so a result from the previous iteration is never taken as
			// this element's value.
			vEnergiasDiarias = null;
			bExistDispTecDiarias = false;
			
			// Elements with neither a detail unit nor a father detail unit are skipped entirely.
			// They get no lookup, no cache entry and no share of the totals.
			bAnalizeDispTecDiarias = (
					(strIdUpDet!=null && !strIdUpDet.equals("")) ||  
					(strIdUpDetFather!=null && !strIdUpDetFather.equals("")) 
				); 
				
			if (bAnalizeDispTecDiarias) {
				
				//Buscamos la disponibilidad tecnica del dia previsto
				if (htEneIndispIdSecInv.containsKey(strIdSecInv)) {
					// A cached entry is reused only when slots 4 and 5 are both non-null. A
					// shorter vector, or null daily slots (as written after a failed lookup),
					// makes the element be computed again. The cache is keyed only by inventory
					// id, so an element reached again under another father or percent reuses the
					// values stored first, already scaled.
					vEnergias = (Vector)htEneIndispIdSecInv.get(strIdSecInv);
					
					//Si no existe la disponibilidad tecnica diaria la buscamos
					if ( 
							//No existe
							vEnergias.size()<6 || 
							//Existe pero hay algun valor a null
							( vEnergias.size()>5 && 
								(
										vEnergias.get(4)==null || 
										vEnergias.get(5)==null
								)
									
							) 
						) {
						vEnergiasDiarias = null;
						vEnergiasMensualesDiarias = null;
						vEnergiasAnualesDiarias = null;
						vEnergiasInteranualesDiarias = null;
					} else {
						//Indicamos que existe la disponibilidad tecnica para una determinada secuencial de inventario
						bExistDispTecDiarias = true;

						//Obtenemos los valores de disponibilidad tecnica
						dValueEneIndIndispDiaria = (Double)vEnergias.get(4);
						dValueEnePosIndispDiaria = (Double)vEnergias.get(5);

						//Los metemos en la lista
						vEnergiasDiarias = new Vector();
						vEnergiasDiarias.add(dValueEneIndIndispDiaria);
						vEnergiasDiarias.add(dValueEnePosIndispDiaria);
						
						//Obtenemos el resto de valores
						dValueEneIndIndispMensualDiaria = (Double)vEnergias.get(6);
						dValueEnePosIndispMensualDiaria = (Double)vEnergias.get(7);
						vEnergiasMensualesDiarias = new Vector();
						vEnergiasMensualesDiarias.add(dValueEneIndIndispMensualDiaria);
						vEnergiasMensualesDiarias.add(dValueEnePosIndispMensualDiaria);
						
						dValueEneIndIndispAnualDiaria = (Double)vEnergias.get(8);
						dValueEnePosIndispAnualDiaria = (Double)vEnergias.get(9);
						vEnergiasAnualesDiarias = new Vector();
						vEnergiasAnualesDiarias.add(dValueEneIndIndispAnualDiaria);
						vEnergiasAnualesDiarias.add(dValueEnePosIndispAnualDiaria);
						
						dValueEneIndIndispInteranualDiaria = (Double)vEnergias.get(10);
						dValueEnePosIndispInteranualDiaria = (Double)vEnergias.get(11);
						vEnergiasInteranualesDiarias = new Vector();
						vEnergiasInteranualesDiarias.add(dValueEneIndIndispInteranualDiaria);
						vEnergiasInteranualesDiarias.add(dValueEnePosIndispInteranualDiaria);
					}
				}
				
				//Si no existe la disponibilidad tecnica buscada la calculamos
				if (!htEneIndispIdSecInv.containsKey(strIdSecInv) || 
					(htEneIndispIdSecInv.containsKey(strIdSecInv) && vEnergiasDiarias==null && !bExistDispTecDiarias)) {
					
					//Obtenemos las caracteristicas del elemento
					try {
						// Only the first element matching the inventory id is used. Its element id
						// is passed to every getEneIndisp call below.
						pElemento = (CenbdeElementos)CenbdeElementos.search(
							header.getConn(), "ID_SECUENCIAL_INVENTARIO = " + strIdSecInv, null).get(0);
						htCarac = getCaracNodo(header, pElemento.getIdSecuencialElementos());
					} catch (SQLException e) {
						// Both database failure types become the same CenBusinessRuleException
						// (code -100, key ErrorWhileOperatingDatabase), with the exception message
						// filled into the bundle text. The loop stops there, and hashtable entries
						// already written by this call remain.
						e.printStackTrace();
						String KEY = "ErrorWhileOperatingDatabase";
						String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
						throw new CenBusinessRuleException(-100, KEY, MESSAGE);
					} catch (GcqsQuerySystemException e) {
						e.printStackTrace();
						String KEY = "ErrorWhileOperatingDatabase";
						String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
						throw new CenBusinessRuleException(-100, KEY, MESSAGE);
					}

					//Obtenemos la lista de energias para un determinado dia
					vEnergiasDiarias = getEneIndisp(header, strIdSecInv, strLastDayPeriodo, strLastDayPeriodo, 2L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					// A month-to-date span that starts and ends on the same day equals the daily
					// value, so the daily vector is reused instead of querying again.
					if (strFirstDayPeriodo.equals(strLastDayPeriodo))
						vEnergiasMensualesDiarias = vEnergiasDiarias;
					else 
						vEnergiasMensualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, 4L, "" + pElemento.getIdSecuencialElementos(), htCarac);
	
					// In January the year-to-date span equals the month-to-date span, so that
					// vector is reused. After these shortcuts one Vector object may back several
					// periods. They are only read until new vectors replace them below.
					if (strFirstDayPeriodo.equals(strFirstDayAnyo))
						vEnergiasAnualesDiarias = vEnergiasMensualesDiarias;
					else 
						vEnergiasAnualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayAnyo, strLastDayPeriodo, 7L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					// The trailing-year span is always queried, since no shorter span can stand in
					// for it.
					vEnergiasInteranualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayAnyoBefore, strLastDayPeriodo, 1L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					// Scaling runs only when the daily result exists and participation applies. A
					// null daily result skips this block even if the other periods returned
					// values.
					if (vEnergiasDiarias!=null && aplicarPorcParticip) {
						
						dValueEneIndIndispDiaria = (Double)vEnergiasDiarias.get(0);
						dValueEnePosIndispDiaria = (Double)vEnergiasDiarias.get(1);

						dValueEneIndIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(0);
						dValueEnePosIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(1);
						
						dValueEneIndIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(0);
						dValueEnePosIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(1);

						dValueEneIndIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(0);
						dValueEnePosIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(1);
						
						//Aplicando el porcentaje
						if (doValuePercent != null) {
							// This indicator also rounds every value to two decimals. Math.rint
							// rounds halves to even, so 0.125 gives 12.5, then 12, then 0.12,
							// while 0.375 gives 0.38.
							if(strIndicador.equals("POTNETA_NUC_UFG")){
							
							
							// Example: 250.0 with a percent of 40 gives 250.0 * 40 / 100 = 100.0.
							dValueEneIndIndispDiaria = new Double(( (dValueEneIndIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEneIndIndispDiaria = new Double((Math.rint((dValueEneIndIndispDiaria.doubleValue()*100))/100));
							
						
							dValueEnePosIndispDiaria = new Double((dValueEnePosIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispDiaria = new Double((Math.rint((dValueEnePosIndispDiaria.doubleValue()*100))/100));

							dValueEneIndIndispMensualDiaria = new Double((dValueEneIndIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispMensualDiaria = new Double((Math.rint((dValueEneIndIndispMensualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispMensualDiaria = new Double((dValueEnePosIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispMensualDiaria = new Double((Math.rint((dValueEnePosIndispMensualDiaria.doubleValue()*100))/100));

							dValueEneIndIndispAnualDiaria = new Double((dValueEneIndIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispAnualDiaria = new Double((Math.rint((dValueEneIndIndispAnualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispAnualDiaria = new Double(((dValueEnePosIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispAnualDiaria = new Double((Math.rint((dValueEnePosIndispAnualDiaria.doubleValue()*100))/100));

							dValueEneIndIndispInteranualDiaria = new Double((dValueEneIndIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispInteranualDiaria = new Double((Math.rint((dValueEneIndIndispInteranualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispInteranualDiaria = new Double((dValueEnePosIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispInteranualDiaria =new Double((Math.rint((dValueEnePosIndispInteranualDiaria.doubleValue()*100))/100));
							
							} else{
							// Other indicators keep full precision after scaling.
							dValueEneIndIndispDiaria = new Double(((dValueEneIndIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispDiaria = new Double((dValueEnePosIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispMensualDiaria = new Double((dValueEneIndIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispMensualDiaria = new Double((dValueEnePosIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispAnualDiaria = new Double(((dValueEneIndIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispAnualDiaria = new Double(((dValueEnePosIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEneIndIndispInteranualDiaria = new Double(((dValueEneIndIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispInteranualDiaria = new Double(((dValueEnePosIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							
							}
						} else {
							// With no percent found, only this indicator is changed (rounded to
							// two decimals). Other indicators keep the values exactly as returned.
							if(strIndicador.equals("POTNETA_NUC_UFG")){
								
								dValueEneIndIndispDiaria = new Double((Math.rint((dValueEneIndIndispDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispDiaria = new Double((Math.rint((dValueEnePosIndispDiaria.doubleValue()*100))/100));

							
							
								dValueEneIndIndispMensualDiaria = new Double((Math.rint((dValueEneIndIndispMensualDiaria.doubleValue()*100))/100));
							

							
								dValueEnePosIndispMensualDiaria = new Double((Math.rint((dValueEnePosIndispMensualDiaria.doubleValue()*100))/100));

								
								dValueEneIndIndispAnualDiaria = new Double((Math.rint((dValueEneIndIndispAnualDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispAnualDiaria = new Double((Math.rint((dValueEnePosIndispAnualDiaria.doubleValue()*100))/100));

							
								dValueEneIndIndispInteranualDiaria = new Double((Math.rint((dValueEneIndIndispInteranualDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispInteranualDiaria = new Double((Math.rint((dValueEnePosIndispInteranualDiaria.doubleValue()*100))/100));
							
							} 
						}

						//Guarda la disp tecnica que se consulta directamente
						vEnergiasDiarias = new Vector();
						
						vEnergiasDiarias.add(dValueEneIndIndispDiaria); 
						vEnergiasDiarias.add(dValueEnePosIndispDiaria); 
						
						vEnergiasMensualesDiarias = new Vector();
						vEnergiasMensualesDiarias.add(dValueEneIndIndispMensualDiaria);
						vEnergiasMensualesDiarias.add(dValueEnePosIndispMensualDiaria);

						vEnergiasAnualesDiarias = new Vector();
						vEnergiasAnualesDiarias.add(dValueEneIndIndispAnualDiaria);
						vEnergiasAnualesDiarias.add(dValueEnePosIndispAnualDiaria);
						
						vEnergiasInteranualesDiarias = new Vector();
						vEnergiasInteranualesDiarias.add(dValueEneIndIndispInteranualDiaria);
						vEnergiasInteranualesDiarias.add(dValueEnePosIndispInteranualDiaria);
					}
				}
				
				//Si se han podido obtener los valores de disponibilidad tecnica
				if (vEnergiasDiarias!=null) {
					// Set as soon as any element yields values, fresh or cached, so
					// htEneIndispIdUP is written even when every value came from the cache.
					bExistDispTecTotalDiarias = true;

					//Obtenemos la informacion de cada lista y la aplicamos en las totales de disponibilidad tecnica 
					dValueEneIndIndispDiaria = (Double)vEnergiasDiarias.get(0) ;
					dValueEnePosIndispDiaria = (Double)vEnergiasDiarias.get(1) ;

					dValueEneIndIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(0);
					dValueEnePosIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(1);

					dValueEneIndIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(0);
					dValueEnePosIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(1);
					
					dValueEneIndIndispInteranualDiaria =(Double) vEnergiasInteranualesDiarias.get(0);
					dValueEnePosIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(1);
					
					//Si no proviene de la consulta de disp tecnicas, se mete en la tabla hash htEneIndispIdSecInv
					if (!bExistDispTecDiarias) {
						// Only freshly computed values are written back; cached ones are already
						// present.
						if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
							vEnergiasAux = new Vector();
							// Slots 0-3 are padded with null so the positional add(4, ...) below
							// is legal. Vector.add(index, ...) throws when index is larger than
							// the current size.
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						} else {							
							vEnergiasAux = (Vector)htEneIndispIdSecInv.get(strIdSecInv);							
							htEneIndispIdSecInv.remove(strIdSecInv);
						}

						// Each slot is overwritten when present and appended otherwise. Appends
						// must go in ascending order from 4 to 11 for the positions to line up.
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, dValueEneIndIndispDiaria);
						else vEnergiasAux.add(4, dValueEneIndIndispDiaria);

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, dValueEnePosIndispDiaria);
						else vEnergiasAux.add(5, dValueEnePosIndispDiaria);
						
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, dValueEneIndIndispMensualDiaria);
						else vEnergiasAux.add(6, dValueEneIndIndispMensualDiaria);

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, dValueEnePosIndispMensualDiaria);
						else vEnergiasAux.add(7, dValueEnePosIndispMensualDiaria);
						
						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, dValueEneIndIndispAnualDiaria);
						else vEnergiasAux.add(8, dValueEneIndIndispAnualDiaria);

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, dValueEnePosIndispAnualDiaria);
						else vEnergiasAux.add(9, dValueEnePosIndispAnualDiaria);

						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, dValueEneIndIndispInteranualDiaria);
						else vEnergiasAux.add(10, dValueEneIndIndispInteranualDiaria);

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, dValueEnePosIndispInteranualDiaria);
						else vEnergiasAux.add(11, dValueEnePosIndispInteranualDiaria);

						htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
					}
					//Actualizando totales
					dValueEneIndIndispTotalDiaria += dValueEneIndIndispDiaria;
					dValueEnePosIndispTotalDiaria += dValueEnePosIndispDiaria;
					
					dValueEneIndIndispTotalMensualDiaria += dValueEneIndIndispMensualDiaria;
					dValueEnePosIndispTotalMensualDiaria += dValueEnePosIndispMensualDiaria;
					dValueEneIndIndispTotalAnualDiaria += dValueEneIndIndispAnualDiaria;
					dValueEnePosIndispTotalAnualDiaria += dValueEnePosIndispAnualDiaria;
					dValueEneIndIndispTotalInteranualDiaria += dValueEneIndIndispInteranualDiaria;
					dValueEnePosIndispTotalInteranualDiaria += dValueEnePosIndispInteranualDiaria;	
				} else {		
					//Si no se pudo obtener la disponibilidad tecnica
					if (!bExistDispTecDiarias) {

						// A failed lookup stores null in slots 4-11. A later call then sees a
						// missing daily value and tries the lookup again instead of reusing an
						// empty result.
						if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						} else {
							vEnergiasAux = (Vector)htEneIndispIdSecInv.get(strIdSecInv);
							htEneIndispIdSecInv.remove(strIdSecInv);
						}
						
						//Introduciendo valores por defecto
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, null);
						else vEnergiasAux.add(4, null);

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, null);
						else vEnergiasAux.add(5, null);

				
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, null);
						else vEnergiasAux.add(6, null);

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, null);
						else vEnergiasAux.add(7, null);

						
						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, null);
						else vEnergiasAux.add(8, null);

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, null);
						else vEnergiasAux.add(9, null);

						
						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, null);
						else vEnergiasAux.add(10, null);

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, null);
						else vEnergiasAux.add(11, null);

						htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
					}
				}
				
				//Si existe la disponibilidad tecnica diaria se mete en los otros niveles
				if (vEnergiasDiarias!=null && !bExistDispTecDiarias) {
					// Insertando informacion sobre elementos en Unidades Agrupacion del Detalle (ID_UP_DET)
					if (strIdUpDet!=null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)) {
						// Detail-unit sums grow only with freshly computed elements. A cached
						// element was added when it was first computed, so adding it again here
						// would count it twice. A detail unit not listed in lstIdUp receives
						// nothing.
						dValueEneIndIndispAuxDiaria = 0;
						dValueEnePosIndispAuxDiaria = 0;
						
						dValueEneIndIndispAuxMensualDiaria = 0;
						dValueEnePosIndispAuxMensualDiaria = 0;
						dValueEneIndIndispAuxAnualDiaria = 0;
						dValueEnePosIndispAuxAnualDiaria = 0;
						dValueEneIndIndispAuxInteranualDiaria = 0;
						dValueEnePosIndispAuxInteranualDiaria = 0;
						
						if (htEneIndispIdUPDet.containsKey(strIdUpDet)){
							vEnergiasAux = (Vector)htEneIndispIdUPDet.get(strIdUpDet);
							if (vEnergiasAux.size()>4 && vEnergiasAux.get(4)!=null) {
								
								dValueEneIndIndispAuxDiaria = ((Double)vEnergiasAux.get(4)).doubleValue();
								dValueEnePosIndispAuxDiaria = ((Double)vEnergiasAux.get(5)).doubleValue();
								
								dValueEneIndIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(6)).doubleValue();
								dValueEnePosIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(7)).doubleValue();
								dValueEneIndIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(8)).doubleValue();
								dValueEnePosIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(9)).doubleValue();
								dValueEneIndIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(10)).doubleValue();
								dValueEnePosIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(11)).doubleValue();
							}
							
							htEneIndispIdUPDet.remove(strIdUpDet);
						} else {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						}
						
						// Example: an existing detail sum of 30.0 plus this element's 12.5 stores
						// 42.5 in slot 4. The same is done for each of the eight slots.
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));
						else vEnergiasAux.add(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						else vEnergiasAux.add(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						
						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));

						
						htEneIndispIdUPDet.put(strIdUpDet, vEnergiasAux);
					}

					// Insertando informacion sobre elementos en Unidades Agrupacion del Detalle (ID_UP_DET_PADRE)
					if (strIdUpDetFather!=null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
						// Same accumulation for the father detail unit, restricted to units listed
						// in lstIdUpFather. One element can add to both its detail unit and its
						// father detail unit.
						dValueEneIndIndispAuxDiaria = 0;
						dValueEnePosIndispAuxDiaria = 0;
						
						dValueEneIndIndispAuxMensualDiaria = 0;
						dValueEnePosIndispAuxMensualDiaria = 0;

						dValueEneIndIndispAuxAnualDiaria = 0;
						dValueEnePosIndispAuxAnualDiaria = 0;

						dValueEneIndIndispAuxInteranualDiaria = 0;
						dValueEnePosIndispAuxInteranualDiaria = 0;
						
						if (htEneIndispIdUPDetFather.containsKey(strIdUpDetFather)) {
							vEnergiasAux = (Vector)htEneIndispIdUPDetFather.get(strIdUpDetFather);
							if (vEnergiasAux.size()>4 && vEnergiasAux.get(4)!=null) {
								dValueEneIndIndispAuxDiaria = ((Double)vEnergiasAux.get(4)).doubleValue();
								dValueEnePosIndispAuxDiaria = ((Double)vEnergiasAux.get(5)).doubleValue();
								
								dValueEneIndIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(6)).doubleValue();							
								dValueEnePosIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(7)).doubleValue();
								
								dValueEneIndIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(8)).doubleValue();							
								dValueEnePosIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(9)).doubleValue();
								
								dValueEneIndIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(10)).doubleValue();							
								dValueEnePosIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(11)).doubleValue();
							}
							
							htEneIndispIdUPDetFather.remove(strIdUpDetFather);
						} else {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						}
						
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));
						else vEnergiasAux.add(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						else vEnergiasAux.add(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						
						htEneIndispIdUPDetFather.put(strIdUpDetFather, vEnergiasAux);
					}
				}			
				
			}
		}
		
		// Insertando informacion sobre elementos en Unidades de Agrupacion del Detalle (ID_UP)
		if (bExistDispTecTotalDiarias) {
			// The group total is replaced, not added to. Slots 4-11 of strIdUp receive this call's
			// sums over every analysed element, cached or fresh, while slots 0-3 of an existing
			// vector keep whatever they held.
			if (!htEneIndispIdUP.containsKey(strIdUp)) {
				vEnergiasAux = new Vector();
				vEnergiasAux.add(0, null);
				vEnergiasAux.add(1, null);
				
				vEnergiasAux.add(2, null);
				vEnergiasAux.add(3, null);
			} else {
				vEnergiasAux = (Vector)htEneIndispIdUP.get(strIdUp);
				htEneIndispIdUP.remove(strIdUp);
			}
			
			if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispTotalDiaria));
			else vEnergiasAux.add(4, new Double(dValueEneIndIndispTotalDiaria));
			
			if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispTotalDiaria));
			else vEnergiasAux.add(5, new Double(dValueEnePosIndispTotalDiaria));

			if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispTotalMensualDiaria));
			else vEnergiasAux.add(6, new Double(dValueEneIndIndispTotalMensualDiaria));
			
			if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispTotalMensualDiaria));
			else vEnergiasAux.add(7, new Double(dValueEnePosIndispTotalMensualDiaria));

			if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispTotalAnualDiaria));
			else vEnergiasAux.add(8, new Double(dValueEneIndIndispTotalAnualDiaria));
			
			if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispTotalAnualDiaria));
			else vEnergiasAux.add(9, new Double(dValueEnePosIndispTotalAnualDiaria));
			

			if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispTotalInteranualDiaria));
			else vEnergiasAux.add(10, new Double(dValueEneIndIndispTotalInteranualDiaria));
			
			if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispTotalInteranualDiaria));
			else vEnergiasAux.add(11, new Double(dValueEnePosIndispTotalInteranualDiaria));

			htEneIndispIdUP.put(strIdUp , vEnergiasAux);
		}			
	}
	
	public static boolean setDispTec(
			CenRqHeaderData header, Hashtable htEneIndispIdUP, Hashtable htEneIndispIdUPDet, 
			Hashtable htEneIndispIdUPDetFather, String strIdEmpresa, String strIdUpEmpresa, 
			String strIdConcepto, Timestamp tsFechaPeriodo, Timestamp tsFechaActual, 
			long lTypeEnvio, ComponenteContable DESFtpContComponenteMensual, ObjectFactory DESFtpContFactory
		)
		throws CenBusinessRuleException, JAXBException {	
		// Convenience overload. It delegates with null for the argument after the monthly
		// component and true for the flag that follows it.
		return setDispTec(header,  htEneIndispIdUP,  htEneIndispIdUPDet, 
				htEneIndispIdUPDetFather,  strIdEmpresa,  strIdUpEmpresa, 
				strIdConcepto,  tsFechaPeriodo,  tsFechaActual, 
				lTypeEnvio, DESFtpContComponenteMensual, null, true, DESFtpContFactory);		
	}
}
