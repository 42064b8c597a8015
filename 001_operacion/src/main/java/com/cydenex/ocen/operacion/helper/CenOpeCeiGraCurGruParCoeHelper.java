package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

public class CenOpeCeiGraCurGruParCoeHelper
{
	// ==================================
	// ATRIBUTOS
	// ==================================
	
	//OBJETOS DE ERROR 
	private static final int _ERROR_BUSINESS_CODE		= -100;
	private static final String _KEY_DATABASE_ERROR 	= "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR 	= "CorruptedRegister";
	
	// ==================================
	// CONSTRUCTOR VACIO
	// ==================================
	
	public CenOpeCeiGraCurGruParCoeHelper(){}
	
	// ==================================
	// METODOS STATICOS
	// ==================================
	
	/**
	 * Actualiza el detalle de las curvas del grupo (resultado de un calculo)
	 * 
	 * @param header		Objeto cabecera con los datos de la sesion
	 * @param idSecEle		Secuencial del elemento del reglamento
	 * @param idCon				Configuracion desde la cual se desea actualizar
	 * 													las curvas
	 * @param bSameConf		Determina si el calculo corresponde a una configuracion ya existente
	 * 										o una nueva configuracion con calculo de curva
	 * 
	 * @throws CenBusinessRuleException
	 */
	public static void updateGraCur(
		CenOpeRqHeaderData header
		, long idSecEle
		, long idCon
		, boolean bSameConf) throws CenBusinessRuleException
	{
		try{
			
			Long idConPrev = null;
			//Datos de la configuracion
			CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(), idCon);
			
			// With the same configuration, the previous configuration is this one, so every family
			// matches itself. Curves are then only created where missing, or have their fuel
			// subtypes synced.
			if(bSameConf) 
				idConPrev = new Long(idCon);
			else 
				idConPrev = CenCeiComunHelper.getPrevGroupConf(header, idSecEle, idCon);
				
			// Holds fuel subtype values as Strings, which are matched by equals against each
			// curve's VAL_PAR_GRA_CUR. The same vector is shared by every graph, so callees clone
			// it before removing items.
			Vector vFuels = CenCeiComunHelper.getCurrentFuelSubtype(header, idSecEle, idCon);
			
			//Obtenemos todas las series
			String strWhereSer = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
			Vector vSer = CenopeCeiSer.search(header.getConn(), strWhereSer, null);
			
			for(int iSer=0; iSer < vSer.size(); iSer++)
			{
				CenopeCeiSer pSer = (CenopeCeiSer)vSer.get(iSer);
				
				boolean bFuelType = false;
				
				// A series whose parameter type is the configuration-fuel type gets one curve per
				// fuel subtype instead of a single curve.
				if(pSer.getIdParTipG() == CenCeiShared.getIdParTipConfigComb().longValue())
					bFuelType = true;
				
				//Obtenemos todas las graficas que esten relacionadas a esa serie
				String strWhereGra = "ID_SER = " + pSer.getIdSer();
				Vector vGra = CenopeCeiGra.search(header.getConn(), strWhereGra, null);
				
				for(int iGra=0; iGra < vGra.size(); iGra++)
				{	
					CenopeCeiGra pGra = (CenopeCeiGra)vGra.get(iGra);	

					// A null limit means the graph has no such limit. It is passed on as null to
					// the default segment.
					Double limInfParX = null;
					Double limSupParX = null;
					
					if(!pGra.isNullLimInfParX())
						limInfParX = new Double(pGra.getLimInfParX());
					if(!pGra.isNullLimSupParX())
						limSupParX = new Double(pGra.getLimSupParX());
					
					//Obtenemos las familias de la grafica
					String strWhereFamCon = "ID_CON = " + idCon + " AND ID_GRA = " + pGra.getIdGra();
					Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), strWhereFamCon, null);
					
					//Copiamos familias de la grafica si es que no ha cambiado del resultado
					//de una configuracion previa
					if(idConPrev != null)
					{
						//Verificamos si existen familias en la actual configuracion
						if(vGraFamCon.size() > 0)
						{		
							//Obtenemos el identificador de las familias relacionadas a la configuracion
							//actual, por la cual obtendremos las curvas relacionadas a cada familia
							//de la configuracion anterior
							Vector vIdGraFam = new Vector();
							Hashtable htFamFamCon = new Hashtable();
							
							for(int iFamCon=0; iFamCon < vGraFamCon.size(); iFamCon++)
							{
								CenopeCeiGraFamCon pFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iFamCon);
								vIdGraFam.add(new Long(pFamCon.getIdGraFam()));
								htFamFamCon.put(new Long(pFamCon.getIdGraFam()), new Long(pFamCon.getIdGraFamCon()));
							}
							
							String strWhereFamConPrev = "ID_CON = " + idConPrev.longValue() 
																												+ " AND ID_GRA = " + pGra.getIdGra();
							Vector vGraFamConPrev = CenopeCeiGraFamCon.search(header.getConn(), strWhereFamConPrev, null);
							
							for(int iPrev=0; iPrev < vGraFamConPrev.size(); iPrev++)
							{
								CenopeCeiGraFamCon pPrev = (CenopeCeiGraFamCon)vGraFamConPrev.get(iPrev);
								// A family in the previous configuration that the current one
								// lacks is copied whole, and copyGraCur creates its family record.
								// A family found only in the current configuration is not handled
								// here. It gets default curves in the limits pass below, when both
								// limits are set.
								if(!vIdGraFam.contains(new Long(pPrev.getIdGraFam())))
								{
									CenOpeCeiGraCurGruParCoeHelper.copyGraCur(header, pPrev.getIdGraFamCon()
																														, idCon
																														, pCon.getFecIniValConTs()
																														, bFuelType
																														, vFuels
																														, limInfParX
																														, limSupParX
																														, bSameConf);
								}
								else
								{
									//Extraemos el identificador de la familia de la grafica de la configuracion actual
									long idGraFamCon = ((Long)htFamFamCon.get(new Long(pPrev.getIdGraFam()))).longValue();
									
									//Verificamos si tiene curvas relacionadas
									String sWhereCur = "ID_GRA_FAM_CON = " + idGraFamCon;
									Vector vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhereCur, null);
									
									//Crear curvas en caso no existan en la configuracion	
									if(vGraCur == null || vGraCur.size() == 0)
									{
										CenOpeCeiGraCurGruParCoeHelper.copyGraCur(header, pPrev.getIdGraFamCon()
																															, idCon
																															, pCon.getFecIniValConTs()
																															, bFuelType
																															, vFuels
																															, limInfParX
																															, limSupParX
																															, bSameConf);
									}
									else if (bFuelType) //Actualizamos los subtipos de combustible
									{
										CenOpeCeiGraCurGruParCoeHelper.updateGraCurComb(header, idGraFamCon
																																, vFuels
																																, pCon.getFecIniValConTs()
																																, limInfParX
																																, limSupParX);
									}
								}
							}
						}
						
					}
					else //Creacion de curvas desde el inicio
					{
						//Si la grafica tiene familias relacionadas
						//crearemos el detalle de las curvas
						for(int iFamCon=0; iFamCon < vGraFamCon.size(); iFamCon++)
						{
							CenopeCeiGraFamCon pFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iFamCon);
						
							//Verificamos si la grafica aplica por subtipo de combustible o no
							if(bFuelType)
							{
								//Creamos una curva por cada subtipo de combustible
								for(int iFuel=0; iFuel < vFuels.size(); iFuel++)
								{
									String valParGraCurFuel = (String)vFuels.get(iFuel);
									
									CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, pFamCon.getIdGraFamCon()
																																				, pCon.getFecIniValConTs()
																																				, limInfParX
																																				, limSupParX
																																				, valParGraCurFuel);	
								}
							}
							else
							{
								//Creamos la curva
								CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, pFamCon.getIdGraFamCon()
																																			, pCon.getFecIniValConTs()
																																			, limInfParX
																																			, limSupParX
																																			, null);		
							}
						}
					}
					
					//Calcularemos los limites de cada familia
					if(idConPrev != null && limInfParX != null && limSupParX != null)
					{
						String sWhereGraCurTra = null;
						Vector vGraCurTra = null;
						CenopeCeiGraCur pGraCur = null;
						CenopeCeiGraCurTra pGraCurTra = null;
						CenopeCeiGraCurTra pGraCurTraAux = null;
						
						//Calcular de acuerdo a la variable x
						for(int iFamCon=0; iFamCon < vGraFamCon.size(); iFamCon++)
						{
							CenopeCeiGraFamCon pFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iFamCon);
							String sWhereCur = "ID_GRA_FAM_CON = " + pFamCon.getIdGraFamCon();
							Vector vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhereCur, null);
							
							// Default curves are created here, but vGraCur stays empty, so the
							// segment loop below skips them. Each default already holds one
							// segment covering the limits.
							if(vGraCur.size() == 0)
							{
								//Creamos curvas por defecto si la familia no tiene ninguna
								if(bFuelType)
								{
									//Creamos una curva por cada subtipo de combustible
									for(int iFuel=0; iFuel < vFuels.size(); iFuel++)
									{
										String valParGraCurFuel = (String)vFuels.get(iFuel);
										
										CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, pFamCon.getIdGraFamCon()
																																					, pCon.getFecIniValConTs()
																																					, limInfParX
																																					, limSupParX
																																					, valParGraCurFuel);	
									}
								}
								else
								{
									//Creamos la curva
									CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, pFamCon.getIdGraFamCon()
																																				, pCon.getFecIniValConTs()
																																				, limInfParX
																																				, limSupParX
																																				, null);		
								}
							}
							
							for (int iGraCur=0; iGraCur < vGraCur.size(); iGraCur++)
							{
								pGraCur = (CenopeCeiGraCur)vGraCur.get(iGraCur);
								
								//Obtenemos los tramos de estas
								sWhereGraCurTra = "ID_GRA_CUR = " + pGraCur.getIdGraCur();
								vGraCurTra = CenopeCeiGraCurTra.search(header.getConn(), sWhereGraCurTra, "LIM_INF_PAR_X ASC");
								
								//Vamos a ir adecuando los tramos de las curvas
								for(int iGraCurTra=(vGraCurTra.size()-1); iGraCurTra >= 0; iGraCurTra--)
								{
									pGraCurTra = (CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra);
									
									//Ubicamos los tramos que esten fuera de rango y los borramos
									if(pGraCurTra.getLimSupParX() < limInfParX
											|| pGraCurTra.getLimInfParX() > limSupParX)
									{
										//Borramos el detalle
										pGraCurTra.delete(header.getConn());
									}
									//Actualizamos el rango de valores
									else if(pGraCurTra.getLimInfParX() < limInfParX
													|| pGraCurTra.getLimSupParX() > limSupParX)
									{
										//Ajustamos el rango
										if(pGraCurTra.getLimInfParX() < limInfParX)
											pGraCurTra.setLimInfParX(limInfParX);
										if(pGraCurTra.getLimSupParX() > limSupParX)
											pGraCurTra.setLimSupParX(limSupParX);
										
										//Actualizamos el detalle
										CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header
																														, new Long(pGraCurTra.getIdGraCurTra())
																														, new Long(pGraCurTra.getOptimistLock())
																														, pGraCurTra.getIdGraCur()
																														, pGraCurTra.getOrdCurTra()
																														, new Double(pGraCurTra.getLimInfParX())
																														, new Double(pGraCurTra.getLimSupParX())
																														, new Double(pGraCurTra.getCoeGraCurTraA())
																														, new Double(pGraCurTra.getCoeGraCurTraB())
																														, new Double(pGraCurTra.getCoeGraCurTraC()));
									}
									//Tramo dentro del rango: se extiende hasta el limite de la grafica
									else
									{
										//Ubicamos si el valor inferior es cerrado o no
										if(pGraCurTra.getLimInfParX() > limInfParX)
										{
											if(iGraCurTra > 0)
												pGraCurTraAux = 
												(CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra-1);
											
											// The lower end is moved down to the graph limit only
											// if no earlier segment reaches the range. That holds
											// when this is the first segment, or the previous one
											// ends below the lower limit and so was deleted.
											// Example with range 10..50: segments 0..5 and 15..30
											// leave the second as 10..30. Testing the index first
											// keeps the previous neighbour from being read when
											// there is none.
											if(iGraCurTra == 0
												|| pGraCurTraAux.getLimSupParX() < limInfParX)
											{
												//Extendemos el tramo 
												CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header
																																, new Long(pGraCurTra.getIdGraCurTra())
																																, new Long(pGraCurTra.getOptimistLock())
																																, pGraCurTra.getIdGraCur()
																																, pGraCurTra.getOrdCurTra()
																																, new Double(limInfParX)
																																, new Double(pGraCurTra.getLimSupParX())
																																, new Double(pGraCurTra.getCoeGraCurTraA())
																																, new Double(pGraCurTra.getCoeGraCurTraB())
																																, new Double(pGraCurTra.getCoeGraCurTraC()));
											}
										}
										//Ubicamos si el valor superior
										//es cerrado o no
										else if(pGraCurTra.getLimSupParX() < limSupParX)
										{
											if(iGraCurTra < (vGraCurTra.size()-1))
												pGraCurTraAux = 
												(CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra+1);
											
											// This mirrors the lower-end rule. The upper end is
											// moved to the graph limit only if this is the last
											// segment, or the next one starts above the upper
											// limit.
											if(iGraCurTra == (vGraCurTra.size()-1)
												|| pGraCurTraAux.getLimInfParX() > limSupParX)
											{
												CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header
																															, new Long(pGraCurTra.getIdGraCurTra())
																															, new Long(pGraCurTra.getOptimistLock())
																															, pGraCurTra.getIdGraCur()
																															, pGraCurTra.getOrdCurTra()
																															, new Double(pGraCurTra.getLimInfParX())
																															, new Double(limSupParX)
																															, new Double(pGraCurTra.getCoeGraCurTraA())
																															, new Double(pGraCurTra.getCoeGraCurTraB())
																															, new Double(pGraCurTra.getCoeGraCurTraC()));
											}	
										}
									}
								}
							}
						}
					}
				}
			}
			
		} catch (GcgcCorruptedRegisterException e){
			// Database and corrupted-record errors are rethrown as CenBusinessRuleException with
			// code -100 and a message from the session's error bundle.
			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR)
																						 , e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE
																				, _KEY_CORRUPTED_ERROR, MESSAGE);
			
		} catch (SQLException e) {
			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR)
																						 , e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE
																				, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	/**
	 * Actualiza los subtipos de combustibles de las curvas borradas por
	 * el calculo similar a la funcionalidad Modificar resultado
	 * 
	 * @param header					Objeto cabecera con los datos de la sesion
	 * @param idGraFamCon			Identificador de la familia de la curva
	 * @param vFuels					COleccion con los subtipos de combustible
	 * @param tsFecIniValCon	Fecha de vigencia de la configuracion
	 * @param limInfParX			Limite inferior de la grafica
	 * @param limSupParX			Limite superior de la grafica
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void updateGraCurComb(
	CenOpeRqHeaderData header
	, long idGraFamCon
	, Vector vFuels
	, Timestamp tsFecIniValCon
	, Double limInfParX
	, Double limSupParX) throws CenBusinessRuleException
	{
		try{
			
			String sWhereCur = "ID_GRA_FAM_CON = " + idGraFamCon;
			Vector vCur = CenopeCeiGraCur.search(header.getConn(), sWhereCur, null);
			// Work on a copy so removals do not change the caller's vector. Whatever is left after
			// the loop has no curve yet.
			Vector vFuelsPend = (Vector)vFuels.clone();
			
			//Obtenemos los subtipos de combustible no relacionados a una curva
			for(int iCur=0; iCur < vCur.size(); iCur++)
			{
				CenopeCeiGraCur pCur = (CenopeCeiGraCur)vCur.get(iCur);
				// A curve whose value is no longer a current fuel subtype is deleted. A matched
				// value is removed once, so a second curve with the same value is kept and removes
				// nothing.
				if(vFuels.contains(pCur.getValParGraCur()))	
					vFuelsPend.remove(pCur.getValParGraCur());
				else	
					//Borramos la curva porque ya no aplica (similar a la funcionalidad Eliminar Resultado)
					CenOpeCeiSerHelper.deleteGraCur(header, pCur.getIdGraCur(), pCur.getOptimistLock());		
			}
			
			//Creamos las curvas no vigentes con los subtipos de combustible pendientes
			for(int iPend=0; iPend < vFuelsPend.size(); iPend++)
			{
				String valParGraCurFuel = (String)vFuelsPend.get(iPend);
				
				CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, idGraFamCon, tsFecIniValCon, limInfParX
																															, limSupParX, valParGraCurFuel);
			}
		
		} catch (SQLException e) {
			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR)
																						 , e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE
																				, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	/**
	 * Inserta el detalle de una curva desde la configuracion 0 con calculo en una 
	 * configuracion posterior.
	 * 
	 * @param header					Objeto cabecera con los datos de la sesion
	 * @param idGraFamCon			Identificador de la familia
	 * @param tsFecIniValCon	Fecha de vigencia de la configuracion
	 * @param limInfParX			Limite inferior de la grafica
	 * @param limSupParX			Limite superior de la grafica
	 * @param valParGraCur		Valor del subtipo de combustible
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void insertGraCurPrevNotVig(
	CenOpeRqHeaderData header
	, long idGraFamCon
	, Timestamp tsFecIniValCon
	, Double limInfParX
	, Double limSupParX
	, String valParGraCur) throws CenBusinessRuleException
	{
		//Se crea con una fecha de vigencia de la configuracion
		long[] resultCur = CenOpeCeiGraCurHelper.insertUpdateGraCur(header, null
																														, null, idGraFamCon
																														, CenCeiShared.getValorFlagActivado()
																														, valParGraCur, tsFecIniValCon);
		// Index 0 of the insert result is the new curve id.
		long idGraCur = resultCur[0];
		
		// A new curve gets exactly one segment, with order 1, spanning the graph limits and with
		// no coefficients.
		CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header, null
																									, null
																									, idGraCur
																									, 1L
																									, limInfParX
																									, limSupParX
																									, null
																									, null
																									, null);	
	}
	
	/**
	 * Copia los detalles de la curva origen en la configuracion destino
	 * 
	 * @param header					Objeto cabecera con los datos de la sesion
	 * @param idGraFamCon			Identificador de la familia de la curva origen
	 * @param idConDestiny		Identificador de la configuracion destino
	 * @param tsFecIniValCon	Fecha de Vigencia de la configuracion destino
	 * @param bFuelType				Valor que determina si la curva estara relacionada a un tipo de combustible
	 * @param vFuels					Valor de subtipos de combustible configuracion
	 * @param limInfParXDef		Valor limite inferior de la grafica
	 * @param limSupParXDef		Valor limite superior de la grafica
	 * @param bSameConf				Definimos si en realidad es un calculo desde la misma configuracion
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void copyGraCur(
	CenOpeRqHeaderData header
	, long idGraFamCon
	, long idConDestiny
	, Timestamp tsFecIniValCon
	, boolean bFuelType
	, Vector vFuels
	, Double limInfParXDef
	, Double limSupParXDef
	, boolean bSameConf) throws CenBusinessRuleException
	{
		Vector vFuelsPend = null;	
		try{
			
			if (bFuelType)	
				vFuelsPend = (Vector)vFuels.clone();	
				
			CenopeCeiGraFamCon pFamConPrev = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);

			String strWhereGraFamCon = "ID_CON = " + idConDestiny + " AND ID_GRA = " + pFamConPrev.getIdGra()
																																		+ " AND ID_GRA_FAM = " + pFamConPrev.getIdGraFam();
			Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), strWhereGraFamCon, null);
			long idGraFamConNew = -1;
			// Reuse the destination's family record for this graph and family if it exists;
			// otherwise create one. The -1 is always overwritten.
			if (vGraFamCon != null && vGraFamCon.size() != 0)
				idGraFamConNew = ((CenopeCeiGraFamCon)vGraFamCon.get(0)).getIdGraFamCon();
			else
			{
				//Se creo la nueva familia de la curva en la configuracion destino
				long[] resultFamCon = CenOpeCeiSerHelper.insertUpdateGraFamCon(header, null
																																, null, idConDestiny
																																, pFamConPrev.getIdGra()
																																, pFamConPrev.getIdGraFam());
				idGraFamConNew = resultFamCon[0];																
			}																			

			//Obtenemos las curvas de la configuracion de origen 
			String strWhereGraCur = "ID_GRA_FAM_CON = " + idGraFamCon;
			Vector vCur = CenopeCeiGraCur.search(header.getConn(), strWhereGraCur, "VAL_PAR_GRA_CUR ASC, FEC_INI_VAL_TS ASC");
			
			String sValParGraCurActual = null;
			// Both stay -1 until the first insert. They are only read at the delete below when
			// bNewValue is false, and by then a copy of the same value has already been inserted.
			long idGraCurNew = -1;
			long optLockGraCurNew = -1;
			
			for(int iCur=0; iCur < vCur.size(); iCur++)
			{	
				boolean bInsert = true;
				CenopeCeiGraCur pCurPrev = (CenopeCeiGraCur)vCur.get(iCur);
				boolean bNewValue = false;
				
				// The ordering VAL_PAR_GRA_CUR then FEC_INI_VAL_TS makes curves with one value
				// consecutive, so this flags the first curve of each value group.
				if(iCur == 0 
						|| !Objects.equals(sValParGraCurActual, pCurPrev.getValParGraCur()))
				{
					bNewValue = true;
					sValParGraCurActual = pCurPrev.getValParGraCur();
				}
				
				//Verificamos si aplica el subtipo de combustible
				if(bFuelType)
				{
					// For fuel graphs, a curve is copied only if its value is still a current fuel
					// subtype. Each matched value is struck from the pending list.
					if(vFuels.contains(pCurPrev.getValParGraCur()))	
						vFuelsPend.remove(pCurPrev.getValParGraCur());
					else
						//Indicamos que no se copie la curva porque ya no aplica para la configuracion
						bInsert = false;
				}
				
				//Verificamos si la configuracion destino corresponde a
				//un calculo de una nueva configuracion (para borrar algun registro no vigente en
				//la configuracion destino que pudiera existir)
				if(!bSameConf && (pCurPrev.getFecIniValTs().after(tsFecIniValCon) 
						|| pCurPrev.getFecIniValTs().equals(tsFecIniValCon)))
				{	//Borramos el registro (simil a la funcionalidad de Eliminar resutado)
					CenOpeCeiSerHelper.deleteGraCur(header, pCurPrev.getIdGraCur(), pCurPrev.getOptimistLock());
					//Indicamos que no se copie porque no corresponde una fecha mayor o igual
					//a la de configuracion
					bInsert = false;	
				}
				
				if(bInsert)
				{
					Timestamp tsFecIniTs = pCurPrev.getFecIniValTs();
					
					//Si la fecha de vigencia de la curva previa es menor a la
					//fecha de vigencia de la configuracion destino asignamos
					//la fecha de vigencia de la configuracion
					if(tsFecIniTs.before(tsFecIniValCon))
					{
						tsFecIniTs = tsFecIniValCon;
						
						//Eliminamos los registros creados anteriormente cuando se genero un salto
						//a pesar que no eran iniciales	
						if(!bNewValue)
							//Similar a la funcionalidad eliminar resultado
							CenOpeCeiSerHelper.deleteGraCur(header, idGraCurNew, optLockGraCurNew);
					}
					
					//Copiamos la curva en la configuracion destino
					long[] resultCur = CenOpeCeiGraCurHelper.insertUpdateGraCur(header, null, null, idGraFamConNew
																																	, CenCeiShared.getValorFlagActivado()
																																	, pCurPrev.getValParGraCur()
																																	, tsFecIniTs);
					// Index 0 is the new curve id and index 1 its optimistic lock. Both are kept
					// so a later curve of the same value can delete this copy.
					idGraCurNew = resultCur[0];
					optLockGraCurNew = resultCur[1];	

					//Obtenemos todos sus tramos
					String strWhereCurTra = "ID_GRA_CUR = " + pCurPrev.getIdGraCur();
					Vector vCurTra = CenopeCeiGraCurTra.search(header.getConn(), strWhereCurTra, null);
					
					// Segments are copied with their order and with each nullable limit and
					// coefficient kept as null when unset.
					for(int iCurTra=0; iCurTra < vCurTra.size(); iCurTra++)
					{
						CenopeCeiGraCurTra pCurTraPrev = (CenopeCeiGraCurTra)vCurTra.get(iCurTra);

						Double limInfParX = null;
						Double limSupParX = null;
						Double coeGraCurTraA = null;
						Double coeGraCurTraB = null;
						Double coeGraCurTraC = null;	
						
						if(!pCurTraPrev.isNullLimInfParX())
							limInfParX = new Double(pCurTraPrev.getLimInfParX());
						if(!pCurTraPrev.isNullLimSupParX())
							limSupParX = new Double(pCurTraPrev.getLimSupParX());
						if(!pCurTraPrev.isNullCoeGraCurTraA())
							coeGraCurTraA = new Double(pCurTraPrev.getCoeGraCurTraA());
						if(!pCurTraPrev.isNullCoeGraCurTraB())
							coeGraCurTraB = new Double(pCurTraPrev.getCoeGraCurTraB());
						if(!pCurTraPrev.isNullCoeGraCurTraC())
							coeGraCurTraC = new Double(pCurTraPrev.getCoeGraCurTraC());
						
						//Realizamos la copia de los valores
						CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header, null
																										, null
																										, idGraCurNew
																										, pCurTraPrev.getOrdCurTra()
																										, limInfParX
																										, limSupParX
																										, coeGraCurTraA
																										, coeGraCurTraB
																										, coeGraCurTraC);
					}
				}
			}
			
			// Only set for fuel graphs. Fuel subtypes with no copied curve get a default curve at
			// the destination start date and graph limits.
			if(vFuelsPend != null)
			{
				//Creamos curvas no vigentes con los subtipos de combustible pendientes
				for(int iPend=0; iPend < vFuelsPend.size(); iPend++)
				{
					String valParGraCurFuel = (String)vFuelsPend.get(iPend);
					
					CenOpeCeiGraCurGruParCoeHelper.insertGraCurPrevNotVig(header, idGraFamConNew
																																, tsFecIniValCon
																																, limInfParXDef
																																, limSupParXDef
																																, valParGraCurFuel);
				}
			}
			
		}catch (SQLException e) {
			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR)
																						 , e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE
																				, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
}
