package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatEvaluateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatEvaluateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvoDatEvaluateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvoDatEvaluateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class CenOpeCeiEvoDatEvaluate extends CenOpeStandardService {

	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiEvoDatEvaluate";

	/**
	 * Every error raised by this service carries this code; only the key and message differ.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject objeto)
			throws CenBusinessRuleException {

		executeBusinessImpl(objeto);

	}

	private void executeBusinessImpl(ExecuteObject objeto) throws CenBusinessRuleException {
		
		CenOpeCeiEvoDatEvaluateRequestDOMImpl REQUEST = (CenOpeCeiEvoDatEvaluateRequestDOMImpl) objeto.getRequest();
		Log logInstance = Log.getInstance();

		try {

			ICenOpeCeiEvoDatEvaluateResult RESULT = new CenOpeCeiEvoDatEvaluateResultDOMImpl();
			RESULT.setUser(REQUEST.getUser());

			// Validation runs before any database access, so a request with a missing field fails
			// with MissingMandatoryFieldInRequestXML before anything is read.
			REQUEST.validateMandatoryFields();

			CenOpeRqHeaderData header = new CenOpeRqHeaderData(objeto.getRequest(), objeto.getConnection(), objeto.getBundle(), logInstance); 
			Connection conn = header.getConn();
			
			// VARIABLES CORRESPONDIENTES AL RESULT
			ICenOpeCeiEvoDatEvaluateResult.LisCur LISCUR_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur();
			
			// VARIABLES CORRESPONDIENTES AL REQUEST
			long idSecuencialElementos = REQUEST.getIdSecuencialElementos();
			ICenOpeCeiEvoDatEvaluateRequest.LisCur LISCUR_REQUEST = REQUEST.getLisCur();
			int iCurCount = LISCUR_REQUEST.getCurCount();

			// VARIABLES AUXILIARES
			Calendar cal = Calendar.getInstance();

			for (int i=0; i<iCurCount ; i++) {
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur CUR_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur();
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1 CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1();
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2 CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2(); 
				
				ICenOpeCeiEvoDatEvaluateRequest.LisCur.Cur CUR_REQUEST = LISCUR_REQUEST.getCur(i); // Obtenemos el campo [i] de LISCUR
				// VARIABLES CORRESPONDIENTES AL REQUEST
				Date dFecIniRepTs = CUR_REQUEST.getFecIniRepTs();
				Date dFecFinRepTs = CUR_REQUEST.getFecFinRepTs();
				Long lIdParTip1 = CUR_REQUEST.getIdParTip1();
				Long lIdPar1 = CUR_REQUEST.getIdPar1();
				boolean bFlgCos1 = CUR_REQUEST.getFlgCos1();
				Long lIdParTip2 = CUR_REQUEST.getIdParTip2();
				Long lIdPar2 = CUR_REQUEST.getIdPar2();
				boolean bFlgCos2 = CUR_REQUEST.getFlgCos2();

				// VARIABLES AUXILIARES
				CenopeCeiParTip cenopeCeiParTip = CenopeCeiParTip.read(conn, lIdParTip1);
				String sCodParCla1 = cenopeCeiParTip.getCodParCla();
				cenopeCeiParTip = CenopeCeiParTip.read(conn, lIdParTip2);
				String sCodParCla2 = cenopeCeiParTip.getCodParCla();
				
				// Moves the end to midnight after its own day so that the whole last requested day
				// yields a period. Example: an end at 14:30 on day D becomes 00:00 on day D+1, and
				// day D's midnight is then strictly before it.
				Calendar c = Calendar.getInstance();
				c.setTime(dFecFinRepTs);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				c.add(Calendar.DAY_OF_MONTH, 1); 
                dFecFinRepTs = c.getTime();

				// Only midnights are returned, so a start that is not at 00:00 drops its own
				// partial day; for a start at 10:00 on day D, the first period begins on day D+1.
				Vector vFechas = getDaysBetweenDates(dFecIniRepTs, dFecFinRepTs);
				int iFechasSize = vFechas.size();
				
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra LISTRA_CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra();
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra LISTRA_CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra();
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra TRA_CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra(); // CUR1
				ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra TRA_CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra(); // CUR2
				
				// Necesarios para almacenar el número de puntos del tramo:
				int iNumPuntosTra1 = 0;
				int iNumPuntosTra2= 0;

				// Para cada periodo de duración 1 día dentro de las horas especificadas:
				for (int j=0; j<iFechasSize; j++) {
					
					boolean bIncluirTramo1 = true;
					boolean bIncluirTramo2 = true;
					
					Date dAuxIni = (Date) vFechas.get(j);
					
					// The shared calendar is reset from each day start, so every period runs from
					// that start to the same time on the next calendar day.
					cal.setTime(dAuxIni);
					cal.add(Calendar.DAY_OF_MONTH, 1);
					Date dAuxFin = cal.getTime();
														
					// Obtener el/los idGruEve correspondientes al periodo
					Vector vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header, idSecuencialElementos, dAuxIni, dAuxFin);

					int iNumIdGruEve = vIdGruEve.size();
					
					// With no event group for the day, no point is added and neither segment is
					// closed.
					if (iNumIdGruEve == 0) {
						// Continuar con el siguiente día, porque en el actual no hay datos
						continue;
					}
					else if (iNumIdGruEve == 1) {
						Long lIdGruEve = (Long) vIdGruEve.get(0);
						// Obtener el valor para lIdParTip1
						Double dValor1;
						// Cost parameters are looked up by parameter and group only; other
						// parameters also need the class code of their type.
						if (bFlgCos1) {
							dValor1 = CenCeiComunHelper.getValueCostParameterOut(header, lIdPar1, lIdGruEve);
						} else {
							dValor1 = CenCeiComunHelper.getValueParameter(header, sCodParCla1, lIdPar1, lIdGruEve);
						}
						// A missing value drops this day from series 1 and, further down, closes
						// its current segment; series 2 is still evaluated on its own.
						if (dValor1 == null) {
							// No incluir en la respuesta el tramo 1
							bIncluirTramo1 = false;
						} else {
							// Añadir valor al tramo:
							ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra.Data DATA_TRA_CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra.Data();
							// Al ser un día completo no interesa introducir la fecha completa, sino
							// únicamente el día:
							DATA_TRA_CUR1_RESULT.setValueX(dAuxIni);  
							DATA_TRA_CUR1_RESULT.setValueY(dValor1);
							TRA_CUR1_RESULT.addData(DATA_TRA_CUR1_RESULT);
							// Actualizar número de puntos
							iNumPuntosTra1++;
						}
						// Obtener el valor para lIdParTip2
						Double dValor2;
						if (bFlgCos2) {
							dValor2 = CenCeiComunHelper.getValueCostParameterOut(header, lIdPar2, lIdGruEve);
						} else {
							dValor2 = CenCeiComunHelper.getValueParameter(header, sCodParCla2, lIdPar2, lIdGruEve);
						}
						if (dValor2 == null) {
							// No incluir en la respuesta el tramo 2
							bIncluirTramo2 = false;
						} else {
							// Añadir valor al tramo:
							ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra.Data DATA_TRA_CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra.Data();
							// Al ser un día completo no interesa introducir la fecha completa, sino
							// únicamente el día:
							DATA_TRA_CUR2_RESULT.setValueX(dAuxIni);  
							DATA_TRA_CUR2_RESULT.setValueY(dValor2);
							TRA_CUR2_RESULT.addData(DATA_TRA_CUR2_RESULT);
							// Actualizar número de puntos
							iNumPuntosTra2++;
						}					
					}
					else if (iNumIdGruEve > 1) {
						// Averiguar los porcentajes de cada idGruEve dentro del periodo
						Vector vPercentPeriods = CenOpeCeiProHelper.getPercentPeriods(header, idSecuencialElementos, dAuxIni, dAuxFin);
						Vector vPercent = (Vector) vPercentPeriods.get(1);
						double dSumValores1 = 0;
						double dSumValores2 = 0;
						double dPercent = 0;
						// Para cada idGruEve del periodo:
						for (int k=0; k<iNumIdGruEve; k++) {
							Long lIdGruEve = (Long) vIdGruEve.get(k);
							for (int iPercent=0; iPercent<vPercent.size(); iPercent++) {
								Vector vP = (Vector) vPercent.get(iPercent);
								if (((Long)vP.get(0)).longValue() == lIdGruEve.longValue()) {
									dPercent = ((Double)vP.get(1)).doubleValue();
									break;
								}
							}
							// Obtener el valor para lIdParTip1
							Double dValor1;
							if (bFlgCos1) {
								dValor1 = CenCeiComunHelper.getValueCostParameterOut(header, lIdPar1, lIdGruEve);
							} else {
								dValor1 = CenCeiComunHelper.getValueParameter(header, sCodParCla1, lIdPar1, lIdGruEve);	
							}
							if (dValor1 == null) {
								// No incluir en la respuesta el tramo 1
								bIncluirTramo1 = false;
								// Once both series lack a value for this day, no later group can
								// bring them back, so the remaining lookups are skipped.
								if (!bIncluirTramo2) break;
							} else {
								// Acumular dValor1 * dPercent / 100
								dSumValores1 += dValor1.doubleValue() * (dPercent / 100);
							}
							// Obtener el valor para lIdParTip2
							Double dValor2;
							if (bFlgCos2) {
								dValor2 = CenCeiComunHelper.getValueCostParameterOut(header, lIdPar2, lIdGruEve);
							} else {
								dValor2 = CenCeiComunHelper.getValueParameter(header, sCodParCla2, lIdPar2, lIdGruEve);								 
							}
							if (dValor2 == null) {
								// No incluir en la respuesta el tramo 2
								bIncluirTramo2 = false;
								// Same early exit as above, reached when series 1 had already
								// failed for this day.
								if (!bIncluirTramo1) break;
								
							} else {
								// Acumular dValor2 * dPercent / 100
								dSumValores2 += dValor2.doubleValue() * (dPercent / 100);
							}
						}
						
						if (bIncluirTramo1) {
							// Añadir valor al tramo:
							ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra.Data DATA_TRA_CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra.Data();
							// Al ser un día completo no interesa introducir la fecha completa, sino
							// únicamente el día:
							DATA_TRA_CUR1_RESULT.setValueX(dAuxIni);  
							DATA_TRA_CUR1_RESULT.setValueY(new Double(dSumValores1));
							TRA_CUR1_RESULT.addData(DATA_TRA_CUR1_RESULT);
							iNumPuntosTra1++;
						}
						if (bIncluirTramo2) {
							// Añadir valor al tramo:
							ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra.Data DATA_TRA_CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra.Data();
							// Al ser un día completo no interesa introducir la fecha completa, sino
							// únicamente el día:
							DATA_TRA_CUR2_RESULT.setValueX(dAuxIni);  
							DATA_TRA_CUR2_RESULT.setValueY(new Double(dSumValores2));
							TRA_CUR2_RESULT.addData(DATA_TRA_CUR2_RESULT);
							iNumPuntosTra2++;
						}
					}
					// A day whose value was missing closes the running segment for that series, so
					// each segment holds only consecutive days with data. Days skipped by the
					// continue above never reach this point, so a day with no event groups does
					// not split a segment.
					if (!bIncluirTramo1) {
						// Introducir tramo:
						TRA_CUR1_RESULT.setNumPuntosTra(new Integer(iNumPuntosTra1));
						LISTRA_CUR1_RESULT.addTra(TRA_CUR1_RESULT);
						TRA_CUR1_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur1.LisTra.Tra();
						// Resetear contador de puntos:
						iNumPuntosTra1 = 0;
					}
					if (!bIncluirTramo2) {
						// Introducir tramo:
						TRA_CUR2_RESULT.setNumPuntosTra(new Integer(iNumPuntosTra2));
						LISTRA_CUR2_RESULT.addTra(TRA_CUR2_RESULT);
						TRA_CUR2_RESULT = new ICenOpeCeiEvoDatEvaluateResult.LisCur.Cur.Cur2.LisTra.Tra();
						// Resetear contador de puntos:
						iNumPuntosTra2 = 0;
					}
				}
				// Only the last open segment is flushed here, and only when it holds at least one
				// point; segments closed inside the day loop were added without this check.
				if (iNumPuntosTra1>0) {
					// Introducir último tramo en su correspondiente LISTRA_CUR1_RESULT:
					TRA_CUR1_RESULT.setNumPuntosTra(new Integer(iNumPuntosTra1));
					LISTRA_CUR1_RESULT.addTra(TRA_CUR1_RESULT);					
				}
				if (iNumPuntosTra2>0) {
					// Introducir último tramo en su correspondiente LISTRA_CUR2_RESULT:
					TRA_CUR2_RESULT.setNumPuntosTra(new Integer(iNumPuntosTra2));
					LISTRA_CUR2_RESULT.addTra(TRA_CUR2_RESULT);					
				}

				// Obtener los títulos de los parámetros (parGen)
				String sTitulo1 = CenCeiComunHelper.getCodParGen(header, sCodParCla1, lIdPar1);
				String sTitulo2 = CenCeiComunHelper.getCodParGen(header, sCodParCla2, lIdPar2);
				
 
				// Rellenar el CUR_RESULT con los tramos obtenidos
				CUR1_RESULT.setTituloCur(sTitulo1);
				CUR1_RESULT.setLisTra(LISTRA_CUR1_RESULT);
				CUR2_RESULT.setTituloCur(sTitulo2);
				CUR2_RESULT.setLisTra(LISTRA_CUR2_RESULT);
				CUR_RESULT.setCur1(CUR1_RESULT);
				CUR_RESULT.setCur2(CUR2_RESULT);
				
				// Insertar CUR_RESULT en LISCUR_RESULT
				LISCUR_RESULT.addCur(CUR_RESULT);
			}

			RESULT.setLisCur(LISCUR_RESULT);

			objeto.setBusinessObject(RESULT);

			// Commit is reached only after the whole result has been stored; any exception thrown
			// above skips it.
			objeto.commit();

		} catch (InvalidRequest e) {
			
			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String Key = "InvalidRequestXMLFormat";
			String MESSAGE = objeto.getBundleValue(Key);
			throw Exception_helper.convertToCenBusinessRuleException(
				e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
			
		} catch (InvalidResult e) {
			
			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString() + "]: Error [" + e.toString() + "]");
			String KEY = "InvalidXMLFormat";
			String MESSAGE = objeto.getBundleValue( KEY );
			throw Exception_helper.convertToCenBusinessRuleException(
				e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);
			
		} catch (MissingMandatoryFieldException e) {
			
			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = objeto.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException( 
				e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);

		} catch ( InvalidValueFormatException e ) {

			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString() + "]: Error [" + e.toString() + "]");
			// Value-format errors are reported with the same key as malformed request XML.
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = objeto.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(
				e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);

		} catch ( SQLException e ) {

			// The SQL exception is logged but not passed into the business exception, so callers
			// see only the generic database-error key.
			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString() + "]: Error [" + e.toString() + "]");
			String MESSAGE = objeto.getBundleValue(_KEY_DATABASE_ERROR);
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

		} catch ( CenBusinessRuleException e ) {

			// Business rule exceptions raised by the helpers are logged and rethrown unchanged,
			// keeping their own code and key.
			e.printStackTrace();
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString() + "]: Error [" + e.toString() + "]");

			throw e;

		}
	}

	public Result getResult(ExecuteObject objeto)
	throws CenBusinessRuleException {
			
		// Returns the object stored by executeBusinessImpl through setBusinessObject; the cast
		// fails if something that is not a Result was stored.
		Result result = (Result) objeto.getBusinessObject();
		
		return result;
	}

	
	
	/**************************************************************************
	 * Devuelve un Vector con los inicios de día (00:00:00) existentes entre
	 * dFecIni y dFecFin, que serán las horas iniciales de los intervalos de
	 * duración 1 día. dFecIni se incluye solo si ya es un inicio de día;
	 * dFecFin nunca se incluye.
	 * 
	 * @param dFecIni Es la fecha de comienzo del intervalo.
	 * @param dFecFin Es la fecha de fin del intervalo. 
	 **************************************************************************/
	public Vector getDaysBetweenDates(Date dFecIni, Date dFecFin) {

	      Vector vResult = new Vector();

	      // When dFecIni is not before dFecFin an empty vector is returned, so an inverted or
	      // empty range produces no points.
	      if (dFecIni.compareTo(dFecFin)<0) {
				Calendar c = Calendar.getInstance();
				c.setTime(dFecIni);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				Date dAux = c.getTime();
				if (dAux.equals(dFecIni)) {
					vResult.add(dFecIni);
				}
				do {
					 c.add(Calendar.DAY_OF_MONTH, 1);
					 dAux = c.getTime();
					 if (dAux.compareTo(dFecFin)<0) {
						 vResult.add(dAux);						 
					 } else break;
				} while (true);
	      }

		return vResult;
	}	

}
