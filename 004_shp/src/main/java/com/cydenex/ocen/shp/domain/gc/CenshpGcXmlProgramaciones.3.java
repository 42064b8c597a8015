package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import org.jdom.Element;

/**
 * Reads planning lists from XML into CenshpGcPlanifDet rows. Each field is checked against length
 * limits, known connection points and contracts in force.
 */
public class CenshpGcXmlProgramaciones {

	private static Log _log = Log.getInstance();

	// Constantes
	private static String _CTE_LISTA_CARGACISTERNAS = "";
	/**
	 * Together with _CTE_LISTA_CARGACISTERNAS, this is the DetalleLista value written on each row,
	 * and it tells the two list kinds apart.
	 */
	private static String _CTE_LISTA_REGASIFICACION = "";
	
	private static String cteTipoPtoConex = "";
	private static String cteTipoInfra = "";
	private static String cteTipoContract = "";
	
	
	/**
	 * Static state shared by all callers. It is written on every row as the updating user.
	 */
	private static String _strLoginName = "";
	private static String _strLanguage = "";
	private static String _strCountry = "";
	
	/**
	 * Static and shared by every call of this class. It holds the connection point codes accepted
	 * by both list readers.
	 */
	private static List _lPtoConex = null;
	
	/**
	 * Builds one CenshpGcPlanifDet per child of _eLista and appends it to _planifDetArray. planta,
	 * puntoconexion, contrato, cantidad and viabilidad are required and non-empty. cisternas and
	 * motivo are optional. hmValorCont must come from execQuerySearchContratosVigente so the
	 * contract keys match. The first invalid node stops the whole list.
	 */
	private static void saveXmlCargacisternasLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {

		try {
			_log.trace("<-- Begin saveXmlCargacisternasLista -->");

			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null, eXml = null;
			List cargacisternasList = null;
			
			// Validación Contrato
			boolean bContratoVigente = false;
			String strKeySearch = "";
			
			cargacisternasList = _eLista.getChildren();
			String strField = "";

			// An empty list adds nothing and returns without error.
			if(cargacisternasList.size() > 0) {

				Iterator iter = cargacisternasList.iterator();

				while (iter.hasNext()) {

					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					// newId runs before any field is checked, so it also runs for a node that is
					// then rejected.
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1L);
					pPlanifDet.setDetalleLista(_CTE_LISTA_CARGACISTERNAS);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					eXml = eNode.getChild("planta");
					
					//--------------------------
					// Revisamos planta
					//--------------------------
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" planta", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" planta", CenShpShared.ERROR_CODE);
					else {
						try {
							// Spaces are removed before the length checks, so " AB 12 " is
							// measured and stored as "AB12".
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" planta", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setPlanta(strField);
							// Para cisternas planta coincide con infraestructura
							pPlanifDet.setInfraestruct(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" planta", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos puntoconex
					//--------------------------
					eXml = eNode.getChild("puntoconexion");
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" puntoconexion", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" puntoconexion", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" puntoconexion", CenShpShared.ERROR_CODE);
							
							// _lPtoConex has to be filled before this method runs. If it is null,
							// the exception from contains is caught below and reported as a
							// puntoconexion field error.
							if (!_lPtoConex.contains(strField)) {
								throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex")+" "+strField, CenShpShared.ERROR_CODE);	
							} 
							pPlanifDet.setPuntoConex(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" puntoconexion", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos contrato
					//--------------------------
					eXml = eNode.getChild("contrato");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" contrato", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" contrato", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" contrato", CenShpShared.ERROR_CODE);
							
							// The key is contract, connection point and infrastructure joined by
							// "#", the same layout execQuerySearchContratosVigente builds.
							// Contrato "C1" at point "P1" on plant "PL1" looks up "C1#P1#PL1".
							// Point and infrastructure are read back from the row, so planta and
							// puntoconexion must stay validated before contrato.
							strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" + pPlanifDet.getInfraestruct();				
							
							// Only presence in the map counts here. The stored start and end dates
							// are not compared with _dia_gas.
							if(hmValorCont.get(strKeySearch) == null){
								bContratoVigente = false;
							}else{
								bContratoVigente = true;
							}
							
							if (!bContratoVigente)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" contrato: " + strField, CenShpShared.ERROR_CODE);
							
							pPlanifDet.setContrato(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" contrato", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cantidad-energia
					//--------------------------
					eXml = eNode.getChild("cantidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" cantidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" cantidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 11)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" cantidad", CenShpShared.ERROR_CODE);
							
							// A non-numeric value throws NumberFormatException, which the catch
							// below turns into the generic cantidad field error. The
							// eleven-character limit keeps any digit string, such as 99999999999,
							// within the range of a long.
							pPlanifDet.setEnergia(new Long(strField));
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" cantidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cisternas
					//--------------------------
					eXml = eNode.getChild("cisternas");
					
					if(eXml != null) {
						// Optional, with no length check. A non-numeric value is not caught per
						// field: it reaches the outer catch and fails the whole list with a read
						// error naming the gas day.
						pPlanifDet.setCisternas(new Long(StringHelper.replaceString(eXml.getText(), " ", "")));
					}
					
					//--------------------------
					// Revisamos viabilidad
					//--------------------------
					eXml = eNode.getChild("viabilidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" viabilidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" viabilidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							// Exactly one character is allowed once spaces are removed.
							if (strField.length() != 1)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" viabilidad", CenShpShared.ERROR_CODE);

							pPlanifDet.setViabilidad(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" viabilidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos motivo
					//--------------------------
					eXml = eNode.getChild("motivo");
					
					if(eXml != null) {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							// Optional, and an empty value is accepted. Only a value longer than
							// four characters is rejected.
							if (strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" motivo", CenShpShared.ERROR_CODE);

							pPlanifDet.setMotivo(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" motivo", CenShpShared.ERROR_CODE);
						}						
					}

					// The row is added only after every field passes. Rows from earlier nodes are
					// already in _planifDetArray when a later node throws, because the list is
					// filled in place.
					_planifDetArray.add(pPlanifDet);
				} // While
			} // End if
			_log.trace("<-- End saveXmlCargacisternasLista -->");
		}
		catch(BusinessRuleException e) {
			throw e;
		}
		catch(Exception e) {
			// Any other failure, such as one from newId or the cisternas parse, ends the whole
			// list with one read error naming the gas day.
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLCargacisternas")+" "+_dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}
	
	//CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD
	private static HashMap execQuerySearchContratosVigente(
																Connection _conn, 
																String strCodClient, 
																String strFecha,
																ResourceBundle _errorBundle) throws BusinessRuleException{
		
    	// Loads the contracts for one client and date into a map used by both list readers. Any
    	// failure, including a missing bundle key, ends in a BusinessRuleException naming the
    	// query method. The trailing "*" marks failures that are not GcqsQuerySystemException.
    	String strMethodName = "";
    	strMethodName = "CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD";
    	
    	List results = new Vector();
		Vector arguments = new Vector(1);

		ResultSet resul = null;
		Vector auxCont;
		Vector vCont;
		
		String sKeyCont = "";
		
		HashMap hmValorCont = new HashMap();

		String strCodPtoConex ="";
		String strInfra = "";
		String strCodigoContrato = "";
		
		try {
			
			_log.trace("<--------------BEGIN execQuerySearchContratosVigente()-------------->");
			
			Vector argV1 = new Vector(1);
			
			// Five parameters are passed in this order. argV1 goes in as the single element of
			// arguments.
			argV1.add(cteTipoPtoConex);
			argV1.add(cteTipoInfra);
			argV1.add(cteTipoContract);
			argV1.add(strCodClient);
			argV1.add(strFecha);
			
			arguments.add(argV1);
    		
			/** INI Acerca a QuerySys **/
    		GcqsQuerySystem querySystem = new GcqsQuerySystem(strMethodName, arguments,0L, null, 0L, _strLanguage, _strCountry);
			querySystem.setConnection(_conn);
			
			querySystem.execute();
			results = querySystem.getResults();
			// The ResultSet is read from index 1 of the first result entry.
			auxCont = (Vector) results.get(0);
			resul = (ResultSet) auxCont.elementAt(1);
			
	        // Each row yields one map entry keyed by CODIGO, DES_PUNTO and DES_INFRA. Its value is
	        // a two-element Vector holding FECHA_INICIAL and FECHA_FINAL.
	        while (resul.next()) {
	        	vCont = new Vector(2);
	        	vCont.add(resul.getString("FECHA_INICIAL"));
	        	vCont.add(resul.getString("FECHA_FINAL"));
	        	
        		strCodigoContrato = resul.getString("CODIGO");
        		strCodPtoConex = resul.getString("DES_PUNTO");
        		strInfra = resul.getString("DES_INFRA");
	        	
	        	// A later row with the same code, point and infrastructure replaces an earlier
	        	// one, so only the last date pair per key is kept. The readers below only test
	        	// whether a key is present.
	        	sKeyCont = strCodigoContrato+"#"+strCodPtoConex+"#"+strInfra;
	        	
	        	hmValorCont.put(sKeyCont, vCont);
	        }

		} catch (GcqsQuerySystemException e) {
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem")+" "+strMethodName,CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem")+" "+strMethodName+"*",CenShpShared.ERROR_CODE);
		}
		
		_log.trace("<----------------END execQuerySearchContratosVigente()---------------->");
		
		return hmValorCont;
	}

	
	/**
	 * Same rules as saveXmlCargacisternasLista, except that it uses the RG message keys and reads
	 * no cisternas field.
	 */
	private static void saveXmlRegasificacionLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {

		try {
			_log.trace("<-- Begin saveXmlRegasificacionLista -->");

			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null, eXml = null;
			List regasificacionList = null;
			
			String strKeySearch = "";
			boolean bContratoVigente = false;
			
			regasificacionList = _eLista.getChildren();
			String strField = "";

			if(regasificacionList.size() > 0) {

				Iterator iter = regasificacionList.iterator();

				while (iter.hasNext()) {

					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1L);
					pPlanifDet.setDetalleLista(_CTE_LISTA_REGASIFICACION);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					eXml = eNode.getChild("planta");
					
					//--------------------------
					// Revisamos planta
					//--------------------------
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" planta", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" planta", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" planta", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setPlanta(strField);
							// The plant also serves as infrastructure here, and the contract
							// lookup key uses it.
							pPlanifDet.setInfraestruct(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" planta", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos puntoconex
					//--------------------------
					eXml = eNode.getChild("puntoconexion");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" puntoconexion", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" puntoconexion", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" puntoconexion", CenShpShared.ERROR_CODE);
							
							if (!_lPtoConex.contains(strField)) {
								throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex")+" "+strField, CenShpShared.ERROR_CODE);	
							}  
							pPlanifDet.setPuntoConex(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" puntoconexion", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos contrato
					//--------------------------
					eXml = eNode.getChild("contrato");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" contrato", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" contrato", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" contrato", CenShpShared.ERROR_CODE);
							
							// Same key layout as the cargacisternas list, built from the point and
							// infrastructure already set on this row. Moving the contrato check
							// above planta or puntoconexion would build the key from unset values.
							strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" + pPlanifDet.getInfraestruct();
							
							if(hmValorCont.get(strKeySearch) == null){
								bContratoVigente = false;
							}else{
								bContratoVigente = true;
							}
							
							if (!bContratoVigente)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" contrato: " + strField, CenShpShared.ERROR_CODE);

							pPlanifDet.setContrato(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" contrato", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cantidad-energia
					//--------------------------
					eXml = eNode.getChild("cantidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" cantidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" cantidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 11)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" cantidad", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setEnergia(new Long(strField));
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" cantidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos viabilidad
					//--------------------------
					eXml = eNode.getChild("viabilidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" viabilidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" viabilidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() != 1)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" viabilidad", CenShpShared.ERROR_CODE);

							pPlanifDet.setViabilidad(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" viabilidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos motivo
					//--------------------------
					eXml = eNode.getChild("motivo");
					
					if(eXml != null) {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" motivo", CenShpShared.ERROR_CODE);

							pPlanifDet.setMotivo(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" motivo", CenShpShared.ERROR_CODE);
						}						
					}

					_planifDetArray.add(pPlanifDet);
				} // While
			} // End if
			_log.trace("<-- End saveXmlRegasificacionLista -->");
		}
		catch(BusinessRuleException e) {
			throw e;
		}
		catch(Exception e) {
			// Any other failure, such as one from newId, ends the whole list with one read error
			// naming the gas day.
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLRegasificacion")+" "+_dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}

}
