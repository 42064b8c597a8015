package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.servlets.BusinessRuleException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import org.jdom.Element;

/**
 * Builds planning detail rows from the XML sale-and-purchase list. The static fields are shared by
 * every call, so the list type, customer type and login name are the same for all rows built here.
 */
public class CenshpGcXmlProgramaciones {
	private static Log _log = Log.getInstance();
	private static String _CTE_LISTA_COMPRAVENTA = "";
	private static String _CTE_TIPO_CLIENTE = "";
	private static String _strLoginName = "";

	/**
	 * Each child of _eLista becomes one CenshpGcPlanifDet, appended to the caller's
	 * _planifDetArray. The first invalid field aborts with BusinessRuleException, but rows from
	 * earlier children stay in the list.
	 */
	private static void saveXmlCompraventaLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {
		String strFecha = "";
		try {
		_log.trace("<-- Begin saveXmlCompraventaLista -->");
		CenshpGcPlanifDet pPlanifDet = null;
		Element eNode = null;
		Element eXml = null;
		List compraventaList = null;
		String strKeySearch = "";

		boolean bContratoVigente = false;

		compraventaList = _eLista.getChildren();

		//--- Validar y crear cada detalle compraventa del fichero.
		String strField = "";
		// An empty list adds nothing and raises no error.
		if (compraventaList.size() > 0) {
			for (Iterator iter = compraventaList.iterator(); iter.hasNext();) {
				eNode = (Element) iter.next();
				pPlanifDet = new CenshpGcPlanifDet();
				
/*Id del detalle compraventa.*/				
				pPlanifDet.newId(_conn);
				// Every new detail starts with lock version 1.
				pPlanifDet.setOptimistLock(1L);
/*tipo lista*/
				pPlanifDet.setDetalleLista(_CTE_LISTA_COMPRAVENTA);
/*fecha hora actual*/
				pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
				pPlanifDet.setIdGcPlanif(_id_gc_planif);
				pPlanifDet.setCodUsuarioAct(_strLoginName);
/*programa*/
				pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
/*dia gas*/
				pPlanifDet.setDiaGas(_dia_gas);
				/*procedencia*/
				eXml = eNode.getChild("procedencia"); //--- Un campo nulo detiene las siguientes verificaciones.
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " procedencia", CenShpShared.ERROR_CODE);

				// An absent element and an element with empty text are both reported as a null
				// field.
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " procedencia", CenShpShared.ERROR_CODE);
				
				try {
					// Spaces are stripped before the length check, so a value made only of spaces
					// passes the empty check above but fails here with a length error.
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " procedencia", CenShpShared.ERROR_CODE);
					else {	
						pPlanifDet.setProcedencia(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " procedencia", CenShpShared.ERROR_CODE);
				}

				/*codigocasacion*/
				eXml = eNode.getChild("codigocasacion");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " codigocasacion", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " codigocasacion", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 12)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " codigocasacion", CenShpShared.ERROR_CODE);
					else {
						// The value must parse as a long. Up to 12 digits always fits, and
						// non-numeric text falls to the generic field error below.
						pPlanifDet.setCodcasacion(new Long(strField));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " codigocasacion", CenShpShared.ERROR_CODE);
				}
				
				/*fechahora Casacion*/
				eXml = eNode.getChild("fechacasacion");
				// This try also catches the null-field exceptions thrown inside it. A missing date
				// or time is therefore reported with the generic fecha/hora message, not the
				// null-field one.
				try {
					if ((eXml == null))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);

					if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);					

					Timestamp date;
					strFecha = eXml.getText();
					
					eXml = eNode.getChild("horacasacion");
					if ((eXml == null))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " horacasacion", CenShpShared.ERROR_CODE);

					if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);		
					
					// Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss[.f]". For example, "2010-05-03"
					// and "14:30:00" give "2010-05-03 14:30:00.000000000". A time that already
					// carries a fraction makes valueOf throw.
					strFecha = strFecha + " " + eXml.getText() + ".000000000";
					date = Timestamp.valueOf(strFecha);
					
					// The java.sql.Date is built from the full millisecond value, so the time of
					// day is kept in it even though its toString shows only the date.
					java.sql.Date fecha2 = new java.sql.Date(date.getTime());
					pPlanifDet.setFechahoracasacionExtended(fecha2);
					
				}catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " fecha/hora casación", CenShpShared.ERROR_CODE);
				}

				/*contraparte*/
				eXml = eNode.getChild("contraparte");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contraparte", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contraparte", CenShpShared.ERROR_CODE);					
				
				try {
					long code = 0;
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " contraparte", CenShpShared.ERROR_CODE);
					else {
						// A returned code of 0 leaves contraparte unset without raising an error.
						code = CenShpShared.searchCodeShp(_conn, _errorBundle, strField, _CTE_TIPO_CLIENTE);
						if (code != 0)
							pPlanifDet.setContraparte(Long.toString(code));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contraparte", CenShpShared.ERROR_CODE);
				}

				/*indicador*/
				eXml = eNode.getChild("indicador");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " indicador", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " indicador", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// Exactly one non-space character is accepted.
					if (strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " indicador", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setIndicador(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " indicador", CenShpShared.ERROR_CODE);
				}

				/*infraestructura*/
				eXml = eNode.getChild("infraestructura");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " infraestructura", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " infraestructura", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " infraestructura", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setInfraestruct(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " infraestructura", CenShpShared.ERROR_CODE);
				}

				/*contrato*/
				eXml = eNode.getChild("contrato");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contrato", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contrato", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " contrato", CenShpShared.ERROR_CODE);
					else {
						//--- Validar si el contrato está vigente.
						strKeySearch = strField + "#" + "SAG" + "#" + pPlanifDet.getInfraestruct();
						if (hmValorCont.get(strKeySearch) != null)
							bContratoVigente = true;
						
						else {							
							strKeySearch = strField + "#" + "SAGCC" + "#" + pPlanifDet.getInfraestruct();
							if (hmValorCont.get(strKeySearch) == null)
								bContratoVigente = false;
							else
								bContratoVigente = true;  
						}
						if (!bContratoVigente)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contrato: " + strField, CenShpShared.ERROR_CODE);
						
						pPlanifDet.setContrato(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contrato", CenShpShared.ERROR_CODE);
				}

				/*cantidad*/
				eXml = eNode.getChild("cantidad");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " cantidad", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " cantidad", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// Up to 11 characters always fits a long. A leading sign is accepted by the
					// parse, so negative quantities pass.
					if (strField.length() < 1 || strField.length() > 11)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " cantidad", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setEnergia(new Long(strField));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " cantidad", CenShpShared.ERROR_CODE);
				}

				/*viabilidad*/
				eXml = eNode.getChild("viabilidad");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " viabilidad", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setViabilidad(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " viabilidad", CenShpShared.ERROR_CODE);
				}
				/*motivo (opcional)*/
				eXml = (Element) eNode.getChild("motivo");
				// motivo is optional. When present, empty text is accepted and stored as an empty
				// value, and at most 4 non-space characters are allowed.
				if (eXml != null) {
					try {
						strField = StringHelper.replaceString(eXml.getText(), " ", "");
						if (strField.length() > 4)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " motivo", CenShpShared.ERROR_CODE);
						else {
							pPlanifDet.setMotivo(strField);
						}
					} catch (BusinessRuleException e) {
						throw e;
					} catch (Exception e) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " motivo", CenShpShared.ERROR_CODE);
					}
				}
				// A row is added only after all its fields have passed.
				_planifDetArray.add(pPlanifDet);			
			}
		}
		_log.trace("<-- End saveXmlCompraventaLista -->");
		} catch (BusinessRuleException e) {
			throw e;
		} catch (Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLCompraventa") + " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}
}
