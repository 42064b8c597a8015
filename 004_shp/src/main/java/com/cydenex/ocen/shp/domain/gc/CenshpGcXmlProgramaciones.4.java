package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.servlets.BusinessRuleException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import org.jdom.Element;

/**
 * The static fields are shared by every caller of this class and must be set before any list is
 * read.
 */
public class CenshpGcXmlProgramaciones {

	/*
	* Instancia al Singleton de isf log
	*/
	private static Log _log = Log.getInstance();
	
	private static String _CTE_LISTA_SERVICIOBUQUE = ""; 
	private static String _CTE_TIPO_BUQUE = ""; 
	private static String _strLoginName = ""; 
	private static List _lPtoConex = null;
	
	/**
	 * Reads the service-ship list from an XML programming document, validates each field of every
	 * entry, and adds the resulting planning detail records to the supplied list.
	 */
	private static void saveXmlServiciobuqueLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, 
													Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont)
	throws BusinessRuleException, Exception
	{
		try
		{
			_log.trace("<-- Begin saveXmlServiciobuqueLista -->");
	
			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null;
			Element eXml = null;
			List serviciobuqueList = null;
			String strKeySearch = "";
			boolean bContratoVigente =false;
	 		String strField = "";

			serviciobuqueList = _eLista.getChildren();

			// An empty list adds nothing and raises no error.
			if (serviciobuqueList.size() > 0)
	        {
				Iterator iter = serviciobuqueList.iterator();
				while (iter.hasNext())
				{
					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					// Each entry gets a fresh id and audit data before any field is read, so a
					// failure partway through leaves no half-filled record in the list.
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1);
					pPlanifDet.setDetalleLista(_CTE_LISTA_SERVICIOBUQUE);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);			
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					eXml = eNode.getChild("puntoconexion");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " puntoconexion",CenShpShared.ERROR_CODE);
	                // The empty check runs on the raw text. A value made only of spaces gets past
	                // here and is rejected by the length check once the spaces are removed.
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " puntoconexion",CenShpShared.ERROR_CODE);
					// BusinessRuleException is rethrown unchanged so its specific message
					// survives. Any other failure becomes the generic error for this field.
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " puntoconexion",CenShpShared.ERROR_CODE);
						// _lPtoConex must hold the allowed connection points before this method
						// runs.
						if(!_lPtoConex.contains(strField)) 
							throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,CenShpShared.ERROR_CODE);
						pPlanifDet.setPuntoConex(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " puntoconexion",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("indicador");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " indicador",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " indicador",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						// indicador must be exactly one character after spaces are removed.
						if(strField.length() != 1)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " indicador",CenShpShared.ERROR_CODE);
						pPlanifDet.setIndicador(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " indicador",CenShpShared.ERROR_CODE); }


	   				eXml = eNode.getChild("buque");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " buque",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " buque",CenShpShared.ERROR_CODE);
					try 
					{
						long code = 0;
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " buque",CenShpShared.ERROR_CODE);
						code = CenShpShared.searchCodeShp(_conn, _errorBundle, strField, _CTE_TIPO_BUQUE);
						// When the lookup returns 0, no ship id is set, but the entry is still
						// kept.
						if (code != 0)
							pPlanifDet.setIdInvBuque(code);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " buque",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("plantaprogramada");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
						pPlanifDet.setPlanta(strField);
						pPlanifDet.setInfraestruct(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " plantaprogramada",CenShpShared.ERROR_CODE);}

    
					eXml = eNode.getChild("plantadescarga");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantadescarga",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantadescarga",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " plantadescarga",CenShpShared.ERROR_CODE);
						pPlanifDet.setPlantaDesc(strField);
						// This overwrites the infraestructura set from plantaprogramada, so the
						// contract key built below always uses the plantadescarga value. Keep this
						// block after plantaprogramada and before contrato.
						pPlanifDet.setInfraestruct(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " plantadescarga",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("contrato");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " contrato",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " contrato",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " contrato",CenShpShared.ERROR_CODE);
						// The lookup key joins contrato, puntoconexion and the current
						// infraestructura with "#". Only whether the key is present in hmValorCont
						// matters; its value is ignored. For example, contrato "C1", point "P1"
						// and plantadescarga "PD1" give "C1#P1#PD1".
						strKeySearch = strField+"#"+pPlanifDet.getPuntoConex()+"#"+pPlanifDet.getInfraestruct();
						if(hmValorCont.get(strKeySearch) == null)
							bContratoVigente = false;
						else
							bContratoVigente = true;
						if(!bContratoVigente)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " contrato: " + strField,CenShpShared.ERROR_CODE);
						pPlanifDet.setContrato(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " contrato",CenShpShared.ERROR_CODE);}


					// The quantity fields are optional, and an absent element leaves the value
					// unset. An element that is present but empty or not a whole number fails the
					// Long conversion and is reported as an error.
					eXml = eNode.getChild("cantidaddiaria");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setEnergia(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " cantidaddiaria",CenShpShared.ERROR_CODE);}
					}
						
					eXml = eNode.getChild("cantidadestimada");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setEnergiaEstimada(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " cantidadestimada",CenShpShared.ERROR_CODE);}
					}

					
					eXml = eNode.getChild("resto");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setResto(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " resto",CenShpShared.ERROR_CODE);}
					}
    
					eXml = eNode.getChild("viabilidad");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " viabilidad",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " viabilidad",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						// viabilidad must be exactly one character, like indicador.
						if(strField.length() != 1)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " viabilidad",CenShpShared.ERROR_CODE);
						pPlanifDet.setViabilidad(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " viabilidad",CenShpShared.ERROR_CODE);}

					
					// motivo is optional and may be empty. When present it holds at most 4
					// characters after spaces are removed.
					eXml = eNode.getChild("motivo");
					if (eXml != null)
					{
						try 
						{
							strField = eXml.getText();
							strField = StringHelper.replaceString(strField, " ", "");						
							if(strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " motivo",CenShpShared.ERROR_CODE);
							pPlanifDet.setMotivo(strField);
						}
					    catch(BusinessRuleException e) { throw e; }
						catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " motivo",CenShpShared.ERROR_CODE);}
					}

					// An entry is added only after all its fields pass. The first failing entry
					// aborts the loop, but entries added on earlier passes stay in
					// _planifDetArray.
					_planifDetArray.add(pPlanifDet);
				} // while
			}
			_log.trace("<-- End saveXmlServiciobuqueLista -->");
			return;
		}
		catch(BusinessRuleException e) { throw e; }
		catch(Exception e) 		
		{
			_log.trace(e.toString());
			e.printStackTrace();
			// Unexpected failures are reported with the gas day so the failing document can be
			// identified.
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLServiciobuque") + " " + _dia_gas.toString(),CenShpShared.ERROR_CODE);
		}
	}
	
}
