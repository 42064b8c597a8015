package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpePersistenceHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEa;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosTa;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVc;
import com.cydenex.ocen.operacion.persistence.CenopePafuEscalonesCiclos;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCiclosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCiclosRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * La clase <CODE>CenOpePaFuCiclosHelper</CODE> contiene todos los métodos que dan 
 * soporte a la gestión de la fila de la tabla CenPafuCiclos.
 *
 */
public class CenOpePaFuCiclosHelper
{

/**Tamaño de los arrays que devuelven los resultados*/
private static final int _INITIAL_SIZE = 10;	
	
/**
 * Constructor vacío de la clase
 */
	public CenOpePaFuCiclosHelper(){ 		
	}		
	
	
/** 
 * Inserta una fila en el sistema OCEN con los datos que vienen en el objeto de 
 * petición de entrada
 * @param header CenRqHeaderData que contiene los datos de la cabecera 
 * @param rq CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param errorBundle ResourceBundle con los mensajes de error.
 * @return boolean que indica si se ha insertado o no un registro.
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	public static boolean insertPaFuCiclos(CenOpeRqHeaderData header, 
										   CenOpePaFuCiclosRequestDOMImpl rq, 
										   ResourceBundle errorBundle) 
									throws BusinessRuleException, GcgcCorruptedRegisterException, 
										   CenOpeClassMethodBadUseException, SQLException, 
										   InvalidResult, InvalidRequest
	{
		boolean bUpdate = false;
		String sCodGroup = "";
		String sIdSecElements = "";
		Long lIdPafuCiclos = null; 
		CenopePafuCiclos  paFuCiclosPersistence = new CenopePafuCiclos();	
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = rq.getNodoDatos(); 			
		try
		{
			// newId must run before getIdPafuCiclos, which reads the id it generated. That same id
			// then links every child row to this main row.
			paFuCiclosPersistence.newId(header.getConn());
			lIdPafuCiclos = new Long(paFuCiclosPersistence.getIdPafuCiclos());
			sCodGroup = paFuNodoDatos.getCodGrupo();

			// The date is taken once and shared, so the main row and all child rows written in
			// this call carry the same update date.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

			sIdSecElements = getCentral(header, sCodGroup);
			
			bUpdate = insertTableCiclos(header, paFuCiclosPersistence,
										rq, fecHorActual, sIdSecElements, lIdPafuCiclos);

			// Each step runs only if the previous one returned true. The first false is returned
			// as it is, and rows written by earlier steps are not removed by this method.
			if (bUpdate) 
			{
			   bUpdate = fillTableCiclosVc(header, rq, fecHorActual, lIdPafuCiclos);

				if (bUpdate) 
				{
					bUpdate = fillTableCiclosEa(header, rq, fecHorActual, lIdPafuCiclos);			
					
					if (bUpdate) 
					{
						bUpdate = fillTableCiclosTa(header, rq, 
													fecHorActual, lIdPafuCiclos);

						if (bUpdate) 
						{
							bUpdate = fillTableCiclosEscalones(header, rq, 
															   fecHorActual, lIdPafuCiclos);
						}
					}
				}
			}
		}		
		catch (GcqsQuerySystemException e)
		{
			// Only GcqsQuerySystemException is turned into a BusinessRuleException with code -100
			// and the bundle text. Every other declared exception, and runtime errors such as
			// NumberFormatException from the fill methods, propagate unchanged.
			Log logInstance = Log.getInstance();			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
							  "Error [" + e.toString() + "]");   
			// errorBundle must be a CenOpeResourceBundle, or this cast throws ClassCastException
			// instead of the business error.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		}

		return bUpdate;
	}
	

/**
 * Actualiza una fila en el sistema OCEN a partir de los datos que vienen en el objeto de 
 * petición de entrada 
 * @param header CenRqHeaderData que contiene los datos de la cabecera 
 * @param rq CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param errorBundle ResourceBundle con los mensajes de error
 * @return boolean que indica si se ha actualizado o no un registro
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	public static boolean updatePaFuCiclos(CenOpeRqHeaderData header, 
										   CenOpePaFuCiclosRequestDOMImpl rq, 
										   ResourceBundle errorBundle) 
									throws BusinessRuleException, GcgcCorruptedRegisterException, 
										   CenOpeClassMethodBadUseException, SQLException, 
										   InvalidResult, InvalidRequest
	{
		boolean bUpdate = false;
		String sCodGroup = "";
		String sIdSecElements = "";
		Long lIdPafuCiclos = null; 
		CenopePafuCiclos paFuCiclosPersistence = null;
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = rq.getNodoDatos(); 			
		try
		{
			long ID_PAFU_CICLOS = paFuNodoDatos.getIdPafuCiclos();			
			sCodGroup = paFuNodoDatos.getCodGrupo();			

			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			
			// Child rows are deleted first and then all rebuilt from the request. An update
			// therefore replaces the full sets of Vc, Ta, Ea and escalones rows rather than
			// merging with them, while the main row is kept and updated in place.
			deleteRegTables(header, ID_PAFU_CICLOS);

		   	// The main row is read after the deletes and must already exist for this id. Its
		   	// stored edition date and revision drive the revision count in updateTableCiclos.
		   	paFuCiclosPersistence = CenopePafuCiclos.read(header.getConn(), ID_PAFU_CICLOS);

			sIdSecElements = getCentral(header, sCodGroup);
			
			bUpdate = updateTableCiclos(header, paFuCiclosPersistence,
										rq, fecHorActual, sIdSecElements, new Long(ID_PAFU_CICLOS));

			if (bUpdate) 
			{
			   bUpdate = fillTableCiclosVc(header, rq, fecHorActual, new Long(ID_PAFU_CICLOS));

				if (bUpdate) 
				{
					bUpdate = fillTableCiclosEa(header, rq, fecHorActual, new Long(ID_PAFU_CICLOS));			
					
					if (bUpdate) 
					{
						bUpdate = fillTableCiclosTa(header, rq, 
													fecHorActual, new Long(ID_PAFU_CICLOS));

						if (bUpdate) 
						{
							bUpdate = fillTableCiclosEscalones(header, rq, 
															   fecHorActual, new Long(ID_PAFU_CICLOS));
						}
					}
				}
			}
		}		
		catch (GcqsQuerySystemException e)
		{
			// Same mapping as in insertPaFuCiclos: only this exception type becomes the -100
			// business error.
			Log logInstance = Log.getInstance();												
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
							  "Error [" + e.toString() + "]");   			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		}

		return bUpdate;
	}


		
/**
 * Devuelve los valores de la clase en forma de String
 * @return String con los valores en texto de los atributos de la clase
 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	
	
/** 
 * Inserta una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de
 * petición de entrada. Incluye las tablas 'CenopePafuCiclosVc'
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param fecHorActual Fecha del sistema
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos
 * @return boolean que indica si se ha insertado o no un registro.
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static boolean fillTableCiclosVc(CenOpeRqHeaderData header, 
											 CenOpePaFuCiclosRequestDOMImpl request, 
											 Date fecHorActual, 
											 Long lIdPafuCiclos) 
									  throws BusinessRuleException, GcgcCorruptedRegisterException, 
											 CenOpeClassMethodBadUseException, SQLException, 
											 InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos(); 
		CenopePafuCiclosVc paFuCiclosVcPersistence = new CenopePafuCiclosVc();

		paFuCiclosVcPersistence.newId(header.getConn());
		paFuCiclosVcPersistence.setFecHorActExtended(fecHorActual);
		paFuCiclosVcPersistence.setIdPafuCiclos(lIdPafuCiclos);			

		// The optimistic lock comes from the data node, the same value given to the main row and
		// the Ta row. Ea and escalones rows take theirs from each list entry instead.
		if (paFuNodoDatos.getOptimistLock() == null)
		{
			paFuCiclosVcPersistence.setNullOptimistLock();
		}
		else
		{
			paFuCiclosVcPersistence.setOptimistLock(paFuNodoDatos.getOptimistLock());
		}

		// The user id is stored as decimal text; for example, id 42 becomes "42".
		paFuCiclosVcPersistence.setCodUsuAct((new Long(header.getUser().getId())).toString());

		if (paFuNodoDatos.getDesRampHorBajar() == null)
		{		
			paFuCiclosVcPersistence.setNullVcABajar();
		}
		else
		{
			// parseDouble accepts text such as "1.5" with a dot as decimal separator. Other text
			// throws NumberFormatException, which the callers' handler does not catch. The null
			// check above keeps null out.
			paFuCiclosVcPersistence.setVcABajar(Double.parseDouble(paFuNodoDatos.getDesRampHorBajar()));
		}

		if (paFuNodoDatos.getDesRampHorSubir() == null)
		{		
			paFuCiclosVcPersistence.setNullVcASubir();
		}
		else
		{
			// Same parsing rule as the lowering value above.
			paFuCiclosVcPersistence.setVcASubir(Double.parseDouble(paFuNodoDatos.getDesRampHorSubir()));
		}		

		return paFuCiclosVcPersistence.insert(header.getConn());
	} 

	
/**
 * Inserta una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de
 * petición de entrada. Incluye la tabla 'CenopePafuCiclosTa'
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param fecHorActual Fecha del sistema
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos
 * @return boolean que indica si se ha insertado o no un registro.
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static boolean fillTableCiclosTa(CenOpeRqHeaderData header, 
											 CenOpePaFuCiclosRequestDOMImpl request, 
											 Date fecHorActual, Long lIdPafuCiclos) 
									  throws BusinessRuleException, GcgcCorruptedRegisterException, 
											 CenOpeClassMethodBadUseException, SQLException, 
											 InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos(); 
		CenopePafuCiclosTa paFuCiclosTaPersistence = new CenopePafuCiclosTa(); 

		paFuCiclosTaPersistence.newId(header.getConn());
		paFuCiclosTaPersistence.setFecHorActExtended(fecHorActual);
		paFuCiclosTaPersistence.setIdPafuCiclos(lIdPafuCiclos);			
		
		if (paFuNodoDatos.getOptimistLock() == null)
		{
			paFuCiclosTaPersistence.setNullOptimistLock();
		}
		else
		{
			paFuCiclosTaPersistence.setOptimistLock(paFuNodoDatos.getOptimistLock());
		}

		paFuCiclosTaPersistence.setCodUsuAct((new Long(header.getUser().getId())).toString());

		if (paFuNodoDatos.getNumTaGasTcal() == null)
		{
			paFuCiclosTaPersistence.setNullTaTgCal();
		}
		else
		{
			// new Long(String) parses decimal integer text only, so "12.5" or an empty string
			// throws NumberFormatException. The same holds for every Ta field below.
			paFuCiclosTaPersistence.setTaTgCal(new Long(paFuNodoDatos.getNumTaGasTcal()));
		}

		if (paFuNodoDatos.getNumTaGasTmfria() == null)
		{
			paFuCiclosTaPersistence.setNullTaTgMfria();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTgMfria(new Long(paFuNodoDatos.getNumTaGasTmfria()));
		}

		if (paFuNodoDatos.getNumTaGasTfria() == null)
		{
			paFuCiclosTaPersistence.setNullTaTgFria();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTgFria(new Long(paFuNodoDatos.getNumTaGasTfria()));
		}

		if (paFuNodoDatos.getNumTaGasTtemp() == null)
		{
			paFuCiclosTaPersistence.setNullTaTgTemp();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTgTemp(new Long(paFuNodoDatos.getNumTaGasTtemp()));
		}

		if (paFuNodoDatos.getNumTaVapTcal() == null)
		{
			paFuCiclosTaPersistence.setNullTaTvCal();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTvCal(new Long(paFuNodoDatos.getNumTaVapTcal()));
		}		
		
		if (paFuNodoDatos.getNumTaVapTmfria() == null)
		{
			paFuCiclosTaPersistence.setNullTaTvMfria();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTvMfria(new Long(paFuNodoDatos.getNumTaVapTmfria()));
		}

		if (paFuNodoDatos.getNumTaVapTfria() == null)
		{
			paFuCiclosTaPersistence.setNullTaTvFria();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTvFria(new Long(paFuNodoDatos.getNumTaVapTfria()));
		}	
		
		if (paFuNodoDatos.getNumTaVapTtemp() == null)
		{
			paFuCiclosTaPersistence.setNullTaTvTemp();
		}
		else
		{
			paFuCiclosTaPersistence.setTaTvTemp(new Long(paFuNodoDatos.getNumTaVapTtemp()));
		}

		return paFuCiclosTaPersistence.insert(header.getConn());
	} 

	
/** 
 * Inserta una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de 
 * petición de entrada. Incluye la tabla 'CenopePafuCiclosEa' 
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet 
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML 
 * @param fecHorActual Fecha del sistema 
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos 
 * @return boolean que indica si se ha insertado o no un registro. 
 * @exception isf.servlets.BusinessRuleException 
 * @exception isf.persistence.GcgcCorruptedRegisterException 
 * @exception CenOpeClassMethodBadUseException 
 * @exception SQLException 
 * @exception InvalidResult 
 * @exception InvalidRequest 
 */

	private static boolean fillTableCiclosEa(CenOpeRqHeaderData header, 
		                            CenOpePaFuCiclosRequestDOMImpl request, 
									Date fecHorActual, Long lIdPafuCiclos) 
								    throws BusinessRuleException, GcgcCorruptedRegisterException, 
										   CenOpeClassMethodBadUseException, SQLException,
										   InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos();
		ICenOpePaFuCiclosRequest.NodoDatos.Arranques paFuArranques = null;
		CenopePafuCiclosEa paFuCiclosEaPersistence = null;
		int iSizeArranques = 0;
		boolean bResult = true;

		iSizeArranques = paFuNodoDatos.getArranquesCount();

		// One row is inserted per entry, and the loop stops at the first insert that returns
		// false, returning that false. With no entries nothing is inserted and the result is true,
		// so the caller's chain goes on.
		for (int i = 0; bResult && (i < iSizeArranques); i++) 
		{
			paFuArranques = paFuNodoDatos.getArranques(i);
			paFuCiclosEaPersistence = new CenopePafuCiclosEa();
			paFuCiclosEaPersistence.newId(header.getConn());

			paFuCiclosEaPersistence.setFecHorActExtended(fecHorActual);
			paFuCiclosEaPersistence.setIdPafuCiclos(lIdPafuCiclos);

			if (paFuArranques.getOptimistLock() == null) 
			{
				paFuCiclosEaPersistence.setNullOptimistLock();
			} 
			else 
			{
				paFuCiclosEaPersistence.setOptimistLock(paFuArranques.getOptimistLock());
			}

			if (paFuArranques.getNumHora() == null) 
			{
				paFuCiclosEaPersistence.setNullIdHora();
			} 
			else 
			{
				paFuCiclosEaPersistence.setIdHora(paFuArranques.getNumHora());
			}

			paFuCiclosEaPersistence.setCodUsuAct((new Long(header.getUser().getId())).toString());

			if (paFuArranques.getEneAc() == null) 
			{
				paFuCiclosEaPersistence.setNullEneAc();				
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneAc(paFuArranques.getEneAc());
			}

			if (paFuArranques.getEneAmf() == null) 
			{
				paFuCiclosEaPersistence.setNullEneAmf();				
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneAmf(paFuArranques.getEneAmf());
			}

			if (paFuArranques.getEneAf() == null) 
			{
				paFuCiclosEaPersistence.setNullEneAf();				
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneAf(paFuArranques.getEneAf());
			}

			if (paFuArranques.getEneAt() == null) 
			{
				paFuCiclosEaPersistence.setNullEneAt();
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneAt(paFuArranques.getEneAt());
			}

			if (paFuArranques.getPotAc() == null) 
			{
				paFuCiclosEaPersistence.setNullPotAc();				
			} 
			else 
			{
				paFuCiclosEaPersistence.setPotAc(paFuArranques.getPotAc());
			}

			if (paFuArranques.getPotAmf() == null) 
			{
				paFuCiclosEaPersistence.setNullPotAmf();
			} 
			else 
			{
				paFuCiclosEaPersistence.setPotAmf(paFuArranques.getPotAmf());
			}

			if (paFuArranques.getPotAf() == null) 
			{
				paFuCiclosEaPersistence.setNullPotAf();				
			} 
			else 
			{
				paFuCiclosEaPersistence.setPotAf(paFuArranques.getPotAf());
			}

			if (paFuArranques.getPotAt() == null) 
			{
				paFuCiclosEaPersistence.setNullPotAt();
			} 
			else 
			{
				paFuCiclosEaPersistence.setPotAt(paFuArranques.getPotAt());
			}

			if (paFuArranques.getEneMtAc() == null) 
			{
				paFuCiclosEaPersistence.setNullEneMtAc();
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneMtAc(paFuArranques.getEneMtAc());
			}

			if (paFuArranques.getEneMtAt() == null) 
			{
				paFuCiclosEaPersistence.setNullEneMtAt();
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneMtAt(paFuArranques.getEneMtAt());
			}

			if (paFuArranques.getEneMtAf() == null) 
			{
				paFuCiclosEaPersistence.setNullEneMtAf();
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneMtAf(paFuArranques.getEneMtAf());
			}

			if (paFuArranques.getEneMtAmf() == null) 
			{
				paFuCiclosEaPersistence.setNullEneMtAmf();
			} 
			else 
			{
				paFuCiclosEaPersistence.setEneMtAmf(paFuArranques.getEneMtAmf());
			}

			bResult = paFuCiclosEaPersistence.insert(header.getConn());
		}

		return bResult;
	}


/**
 * Inserta una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de
 * petición de entrada.  
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param paFuCiclosPersistence CenopePafuCiclos que representa la clase de 'CenopePafuCiclos'
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param fecHorActual Fecha del sistema
 * @param sCodCentral String que contiene el código de central
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos
 * @return boolean que indica si se ha insertado o no un registro.
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static boolean insertTableCiclos(CenOpeRqHeaderData header, 
		                                     CenopePafuCiclos paFuCiclosPersistence,
											 CenOpePaFuCiclosRequestDOMImpl request, 
											 Date fecHorActual, String sCodCentral, 
											 Long lIdPafuCiclos) 
									  throws BusinessRuleException, GcgcCorruptedRegisterException, 
											 CenOpeClassMethodBadUseException, SQLException, 
											 InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos(); 
		
		// The value set here is always replaced by the getIdPafuTipoInforme null check further
		// down. The group code set on the next line is likewise replaced by the getCodGrupo check.
		paFuCiclosPersistence.setIdPafuTiposInforme(lIdPafuCiclos);
		paFuCiclosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
		
		// A new row starts with revision 0, no application date, no responsible user and marked as
		// outdated. updateTableCiclos resets the same flags on every update, apart from the
		// revision.
		paFuCiclosPersistence.setNullFecHorAplicacion();	
		paFuCiclosPersistence.setNumRevision(0L);
		
		paFuCiclosPersistence.setFecEdicion(fecHorActual);

		paFuCiclosPersistence.setNullCodUsuResponsable();	
		paFuCiclosPersistence.setIndDesactualizado(true);	
		paFuCiclosPersistence.setCodUsuAct((new Long(header.getUser().getId())).toString());
		paFuCiclosPersistence.setFecHorActExtended(fecHorActual);
		paFuCiclosPersistence.setCodCentral(sCodCentral);
		paFuCiclosPersistence.setIdPafuCiclos(lIdPafuCiclos);

		if (paFuNodoDatos.getOptimistLock() == null)
		{
			paFuCiclosPersistence.setNullOptimistLock();
		}
		else
		{
			paFuCiclosPersistence.setOptimistLock(paFuNodoDatos.getOptimistLock());
		}
	
		if (paFuNodoDatos.getCodGrupo() == null)
		{
			paFuCiclosPersistence.setNullCodGrupo();
		}
		else
		{
			paFuCiclosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
		}
		  
		if (paFuNodoDatos.getDesAux() == null)
		{
			paFuCiclosPersistence.setNullAuxiliares();
		}
		else
		{
			paFuCiclosPersistence.setAuxiliares(paFuNodoDatos.getDesAux());
		}						
		
		if (paFuNodoDatos.getDesObservaciones() == null)
		{
			paFuCiclosPersistence.setNullObservaciones();
		}
		else
		{
			paFuCiclosPersistence.setObservaciones(paFuNodoDatos.getDesObservaciones());
		}
		
		if (paFuNodoDatos.getDesVarCarga() == null)
		{
			paFuCiclosPersistence.setNullVarCargaExpVapProc();
		}
		else
		{
			paFuCiclosPersistence.setVarCargaExpVapProc(paFuNodoDatos.getDesVarCarga());
		}
		
		if (paFuNodoDatos.getDesVarTemp() == null)
		{
			paFuCiclosPersistence.setNullVarPotMaxTempAmb();
		}
		else
		{
			paFuCiclosPersistence.setVarPotMaxTempAmb(paFuNodoDatos.getDesVarTemp());
		}
		
		if (paFuNodoDatos.getIdPafuTipoInforme() == null)
		{
			paFuCiclosPersistence.setNullIdPafuTiposInforme();
		}
		else
		{
			paFuCiclosPersistence.setIdPafuTiposInforme(paFuNodoDatos.getIdPafuTipoInforme());
		}
		
		if (paFuNodoDatos.getNumCapAbMc() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsMc();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsMc(paFuNodoDatos.getNumCapAbMc());
		}
		
		if (paFuNodoDatos.getNumCapAbMt() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsMt();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsMt(paFuNodoDatos.getNumCapAbMt());
		}
		
		if (paFuNodoDatos.getNumCapAbPc() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsPc();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsPc(paFuNodoDatos.getNumCapAbPc());
		}

		if(paFuNodoDatos.getNumEb1Ene() == null)
		{
			paFuCiclosPersistence.setNullNumEb1Ene();
		}
		else	
		{ 
		 paFuCiclosPersistence.setNumEb1Ene(paFuNodoDatos.getNumEb1Ene());
		}	
		
		if (paFuNodoDatos.getNumEb1Pot() == null)
		{
			paFuCiclosPersistence.setNullNumEb1Pot();
		}
		else
		{
			paFuCiclosPersistence.setNumEb1Pot(paFuNodoDatos.getNumEb1Pot());
		} 

		if (paFuNodoDatos.getNumEb2Ene() == null)
		{
			paFuCiclosPersistence.setNullNumEb2Ene();
		}
		else
		{
			paFuCiclosPersistence.setNumEb2Ene(paFuNodoDatos.getNumEb2Ene());
		} 
		
		if (paFuNodoDatos.getNumEb2Pot() == null)
		{
			paFuCiclosPersistence.setNullNumEb2Pot();
		}
		 else
		{
			paFuCiclosPersistence.setNumEb2Pot(paFuNodoDatos.getNumEb2Pot());
		 }

		 if (paFuNodoDatos.getNumEb3Ene() == null)
		 {
			 paFuCiclosPersistence.setNullNumEb3Ene();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb3Ene(paFuNodoDatos.getNumEb3Ene());
		 }
	
		 if (paFuNodoDatos.getNumEb3Pot() == null)
		 {
			paFuCiclosPersistence.setNullNumEb3Pot();
		 } 
		 else
		 {
			paFuCiclosPersistence.setNumEb3Pot(paFuNodoDatos.getNumEb3Pot());
		 }		

		 if (paFuNodoDatos.getNumEb4Ene() == null)
		 {
			paFuCiclosPersistence.setNullNumEb4Ene();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb4Ene(paFuNodoDatos.getNumEb4Ene());
		 }
		 
		 if (paFuNodoDatos.getNumEb4Pot() == null)
		 {
			paFuCiclosPersistence.setNullNumEb4Pot();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb4Pot(paFuNodoDatos.getNumEb4Pot());
		 }

		 if (paFuNodoDatos.getNumProReMc() == null)
		 {
			paFuCiclosPersistence.setNullProdReacMc();
		 }
		 else
		 {
			paFuCiclosPersistence.setProdReacMc(paFuNodoDatos.getNumProReMc());
		 }
		
		 if (paFuNodoDatos.getNumProReMt() == null)
		 {
			paFuCiclosPersistence.setNullProdReacMt();
		 }
		 else
		 {
			paFuCiclosPersistence.setProdReacMt(paFuNodoDatos.getNumProReMt());
		 }

		if (paFuNodoDatos.getNumProRePc() == null)
		{
			paFuCiclosPersistence.setNullProdReacPc();
		}
		else
		{
			paFuCiclosPersistence.setProdReacPc(paFuNodoDatos.getNumProRePc());
		}

		if (paFuNodoDatos.getConsAuxFijo() == null)
		{
			paFuCiclosPersistence.setNullConsAuxFijo();
		}
		else
		{
			paFuCiclosPersistence.setConsAuxFijo(paFuNodoDatos.getConsAuxFijo());
		}

		if (paFuNodoDatos.getCostAuxFijo() == null)
		{
			paFuCiclosPersistence.setNullCostAuxFijo();
		}
		else
		{
			paFuCiclosPersistence.setCostAuxFijo(paFuNodoDatos.getCostAuxFijo());
		}

		if (paFuNodoDatos.getConsAuxVar() == null)
		{
			paFuCiclosPersistence.setNullConsAuxVar();
		}
		else
		{
			paFuCiclosPersistence.setConsAuxVar(paFuNodoDatos.getConsAuxVar());
		}

		if (paFuNodoDatos.getCostAuxVar() == null)
		{
			paFuCiclosPersistence.setNullCostAuxVar();
		}
		else
		{
			paFuCiclosPersistence.setCostAuxVar(paFuNodoDatos.getCostAuxVar());
		}

		if (paFuNodoDatos.getPorcPesoFuel() == null)
		{
			paFuCiclosPersistence.setNullPorcPesoFuel();
		}
		else
		{
			paFuCiclosPersistence.setPorcPesoFuel(paFuNodoDatos.getPorcPesoFuel());
		}

		if (paFuNodoDatos.getPorcPesoGas() == null)
		{
			paFuCiclosPersistence.setNullPorcPesoGas();
		}
		else
		{
			paFuCiclosPersistence.setPorcPesoGas(paFuNodoDatos.getPorcPesoGas());
		}

		return paFuCiclosPersistence.insert(header.getConn());
	}


/**
 * Inserta una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de
 * petición de entrada.  
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param fecHorActual Fecha del sistema
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos
 * @return boolean que indica si se ha insertado o no un registro
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static boolean fillTableCiclosEscalones(CenOpeRqHeaderData header, 
		                                            CenOpePaFuCiclosRequestDOMImpl request,
													Date fecHorActual, Long lIdPafuCiclos) 
										     throws BusinessRuleException, GcgcCorruptedRegisterException, 
											 		CenOpeClassMethodBadUseException, SQLException,
													InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos(); 
		ICenOpePaFuCiclosRequest.NodoDatos.Escalones paFuEscalones = null;
		CenopePafuEscalonesCiclos paFuCiclosEscalonesPersistence = null;
		boolean bResult = true;
		int iSizeEscalones = 0;


		iSizeEscalones = paFuNodoDatos.getEscalonesCount();

		// One row per entry, with the same rules as the Ea loop: stop at the first false insert,
		// and return true when the list is empty.
		for (int i = 0; bResult && (i < iSizeEscalones); i++) 
		{
			paFuEscalones = paFuNodoDatos.getEscalones(i);

			paFuCiclosEscalonesPersistence = new CenopePafuEscalonesCiclos();
			paFuCiclosEscalonesPersistence.newId(header.getConn());

			paFuCiclosEscalonesPersistence.setIdPafuCiclos(lIdPafuCiclos);
			paFuCiclosEscalonesPersistence.setFecHorActExtended(fecHorActual);
			paFuCiclosEscalonesPersistence.setCodUsuarioAct((new Long(header.getUser().getId())).toString());

			if (paFuEscalones.getOptimistLock() == null)
			{
				paFuCiclosEscalonesPersistence.setNullOptimistLock();
			}
			else
			{
				paFuCiclosEscalonesPersistence.setOptimistLock(paFuEscalones.getOptimistLock());
			}

			if (paFuEscalones.getNumPotNeta() == null)
			{
				paFuCiclosEscalonesPersistence.setNullNumPotNeta();
			}
			else
			{
				// longValue() drops any fractional part; for example, 150.7 is stored as 150.
				paFuCiclosEscalonesPersistence.setNumPotNeta(paFuEscalones.getNumPotNeta().longValue());
			}

			if (paFuEscalones.getDesCondFuncionamiento() == null)
			{
				paFuCiclosEscalonesPersistence.setNullDesCondFuncionamiento();
			}
			else
			{
				paFuCiclosEscalonesPersistence.setDesCondFuncionamiento(paFuEscalones.getDesCondFuncionamiento());
			}

			bResult = paFuCiclosEscalonesPersistence.insert(header.getConn());				
		}

		return bResult;
	}


/**
 * Actualiza una fila en la tabla correspondiente del sistema OCEN con los datos que vienen en el objeto de
 * petición de entrada.  
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param paFuCiclosPersistence CenopePafuCiclos que representa la clase de 'CenopePafuCiclos'
 * @param request CenOpePaFuCiclosRequestDOMImpl que contiene los datos procedentes del DOM recibido en el servlet
 * @param fecHorActual Fecha del sistema
 * @param sCodCentral String que contiene el código de central
 * @param lIdPafuCiclos Id de la tabla CenopePafuCiclos
 * @return boolean que indica si se ha actualizado o no un registro.
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static boolean updateTableCiclos(CenOpeRqHeaderData header, 
		                                     CenopePafuCiclos paFuCiclosPersistence,
											 CenOpePaFuCiclosRequestDOMImpl request, 
											 Date fecHorActual, String sCodCentral, 
											 Long lIdPafuCiclos) 
									  throws BusinessRuleException, GcgcCorruptedRegisterException, 
											 CenOpeClassMethodBadUseException, SQLException, InvalidResult, InvalidRequest
	{
		ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = request.getNodoDatos(); 

		// This may pass null; the null check further down sets the column explicitly either way.
		paFuCiclosPersistence.setIdPafuTiposInforme(paFuNodoDatos.getIdPafuTipoInforme());
		paFuCiclosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
		
		paFuCiclosPersistence.setNullFecHorAplicacion();
		
		// La revisión sólo se incrementa si el día de la fecha de edición es
		// el mismo que el día de la fecha actual; si no, vuelve a 0
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		// getFecEdicion must not be null here. It must also be read before setFecEdicion below
		// overwrites it with the current date; moving that line above this block would make every
		// update count as the same day.
		cal1.setTime(paFuCiclosPersistence.getFecEdicion());
		cal2.setTime(new java.util.Date(fecHorActual.getTime()));
		// Worked example: the row was last edited at 09:00 with revision 2 and is edited again at
		// 17:30 the same day, giving revision 3. The same edit on the next day gives 0, and so
		// does the same day number in another month or year. Day boundaries follow the JVM default
		// time zone, since Calendar.getInstance() is used.
		if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)){		
			if(cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)){
				if(cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE)){
					paFuCiclosPersistence.setNumRevision(paFuCiclosPersistence.getNumRevision()+1L);
				}else
					paFuCiclosPersistence.setNumRevision(0L);			
			}else
				paFuCiclosPersistence.setNumRevision(0L);
		}else
				paFuCiclosPersistence.setNumRevision(0L);
		
		// After the revision is worked out, the edition date moves to now, so a later update on
		// the same day counts up from this revision.
		paFuCiclosPersistence.setFecEdicion(fecHorActual);

		paFuCiclosPersistence.setNullCodUsuResponsable();	
		paFuCiclosPersistence.setIndDesactualizado(true);	
		paFuCiclosPersistence.setCodUsuAct((new Long(header.getUser().getId())).toString());
		paFuCiclosPersistence.setFecHorActExtended(fecHorActual);
		paFuCiclosPersistence.setCodCentral(sCodCentral);
		paFuCiclosPersistence.setIdPafuCiclos(lIdPafuCiclos);

		if (paFuNodoDatos.getOptimistLock() == null)
		{
			paFuCiclosPersistence.setNullOptimistLock();
		}
		else
		{
			paFuCiclosPersistence.setOptimistLock(paFuNodoDatos.getOptimistLock());
		}
	
		if (paFuNodoDatos.getCodGrupo() == null)
		{
			paFuCiclosPersistence.setNullCodGrupo();
		}
		else
		{
			paFuCiclosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
		}
		  
		if (paFuNodoDatos.getDesAux() == null)
		{
			paFuCiclosPersistence.setNullAuxiliares();
		}
		else
		{
			paFuCiclosPersistence.setAuxiliares(paFuNodoDatos.getDesAux());
		}						
		
		if (paFuNodoDatos.getDesObservaciones() == null)
		{
			paFuCiclosPersistence.setNullObservaciones();
		}
		else
		{
			paFuCiclosPersistence.setObservaciones(paFuNodoDatos.getDesObservaciones());
		}
		
		if (paFuNodoDatos.getDesVarCarga() == null)
		{
			paFuCiclosPersistence.setNullVarCargaExpVapProc();
		}
		else
		{
			paFuCiclosPersistence.setVarCargaExpVapProc(paFuNodoDatos.getDesVarCarga());
		}
		
		if (paFuNodoDatos.getDesVarTemp() == null)
		{
			paFuCiclosPersistence.setNullVarPotMaxTempAmb();
		}
		else
		{
			paFuCiclosPersistence.setVarPotMaxTempAmb(paFuNodoDatos.getDesVarTemp());
		}
		
		if (paFuNodoDatos.getIdPafuTipoInforme() == null)
		{
			paFuCiclosPersistence.setNullIdPafuTiposInforme();
		}
		else
		{
			paFuCiclosPersistence.setIdPafuTiposInforme(paFuNodoDatos.getIdPafuTipoInforme());
		}
		
		if (paFuNodoDatos.getNumCapAbMc() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsMc();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsMc(paFuNodoDatos.getNumCapAbMc());
		}
		
		if (paFuNodoDatos.getNumCapAbMt() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsMt();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsMt(paFuNodoDatos.getNumCapAbMt());
		}
		
		if (paFuNodoDatos.getNumCapAbPc() == null)
		{
			paFuCiclosPersistence.setNullCapacAbsPc();
		}
		else
		{
			paFuCiclosPersistence.setCapacAbsPc(paFuNodoDatos.getNumCapAbPc());
		}

		if(paFuNodoDatos.getNumEb1Ene() == null)
		{
			paFuCiclosPersistence.setNullNumEb1Ene();
		}
		else	
		{ 
		 paFuCiclosPersistence.setNumEb1Ene(paFuNodoDatos.getNumEb1Ene());
		}	
		
		if (paFuNodoDatos.getNumEb1Pot() == null)
		{
			paFuCiclosPersistence.setNullNumEb1Pot();
		}
		else
		{
			paFuCiclosPersistence.setNumEb1Pot(paFuNodoDatos.getNumEb1Pot());
		} 

		if (paFuNodoDatos.getNumEb2Ene() == null)
		{
			paFuCiclosPersistence.setNullNumEb2Ene();
		}
		else
		{
			paFuCiclosPersistence.setNumEb2Ene(paFuNodoDatos.getNumEb2Ene());
		} 
		
		if (paFuNodoDatos.getNumEb2Pot() == null)
		{
			paFuCiclosPersistence.setNullNumEb2Pot();
		}
		 else
		{
			paFuCiclosPersistence.setNumEb2Pot(paFuNodoDatos.getNumEb2Pot());
		 }

		 if (paFuNodoDatos.getNumEb3Ene() == null)
		 {
			 paFuCiclosPersistence.setNullNumEb3Ene();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb3Ene(paFuNodoDatos.getNumEb3Ene());
		 }
	
		 if (paFuNodoDatos.getNumEb3Pot() == null)
		 {
			paFuCiclosPersistence.setNullNumEb3Pot();
		 } 
		 else
		 {
			paFuCiclosPersistence.setNumEb3Pot(paFuNodoDatos.getNumEb3Pot());
		 }		

		 if (paFuNodoDatos.getNumEb4Ene() == null)
		 {
			paFuCiclosPersistence.setNullNumEb4Ene();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb4Ene(paFuNodoDatos.getNumEb4Ene());
		 }
		 
		 if (paFuNodoDatos.getNumEb4Pot() == null)
		 {
			paFuCiclosPersistence.setNullNumEb4Pot();
		 }
		 else
		 {
			paFuCiclosPersistence.setNumEb4Pot(paFuNodoDatos.getNumEb4Pot());
		 }

		 if (paFuNodoDatos.getNumProReMc() == null)
		 {
			paFuCiclosPersistence.setNullProdReacMc();
		 }
		 else
		 {
			paFuCiclosPersistence.setProdReacMc(paFuNodoDatos.getNumProReMc());
		 }
		
		 if (paFuNodoDatos.getNumProReMt() == null)
		 {
			paFuCiclosPersistence.setNullProdReacMt();
		 }
		 else
		 {
			paFuCiclosPersistence.setProdReacMt(paFuNodoDatos.getNumProReMt());
		 }

		if (paFuNodoDatos.getNumProRePc() == null)
		{
			paFuCiclosPersistence.setNullProdReacPc();
		}
		else
		{
			paFuCiclosPersistence.setProdReacPc(paFuNodoDatos.getNumProRePc());
		}

		if (paFuNodoDatos.getConsAuxFijo() == null)
		{
			paFuCiclosPersistence.setNullConsAuxFijo();
		}
		else
		{
			paFuCiclosPersistence.setConsAuxFijo(paFuNodoDatos.getConsAuxFijo());
		}

		if (paFuNodoDatos.getCostAuxFijo() == null)
		{
			paFuCiclosPersistence.setNullCostAuxFijo();
		}
		else
		{
			paFuCiclosPersistence.setCostAuxFijo(paFuNodoDatos.getCostAuxFijo());
		}

		if (paFuNodoDatos.getConsAuxVar() == null)
		{
			paFuCiclosPersistence.setNullConsAuxVar();
		}
		else
		{
			paFuCiclosPersistence.setConsAuxVar(paFuNodoDatos.getConsAuxVar());
		}

		if (paFuNodoDatos.getCostAuxVar() == null)
		{
			paFuCiclosPersistence.setNullCostAuxVar();
		}
		else
		{
			paFuCiclosPersistence.setCostAuxVar(paFuNodoDatos.getCostAuxVar());
		}
		
		if (paFuNodoDatos.getPorcPesoFuel() == null)
		{
			paFuCiclosPersistence.setNullPorcPesoFuel();
		}
		else
		{
			paFuCiclosPersistence.setPorcPesoFuel(paFuNodoDatos.getPorcPesoFuel());
		}

		if (paFuNodoDatos.getPorcPesoGas() == null)
		{
			paFuCiclosPersistence.setNullPorcPesoGas();
		}
		else
		{
			paFuCiclosPersistence.setPorcPesoGas(paFuNodoDatos.getPorcPesoGas());
		}
		
		// The row read in updatePaFuCiclos is written back with update, so its id is kept;
		// setIdPafuCiclos above sets the same id again.
		return paFuCiclosPersistence.update(header.getConn());
	}



/**
 * Borra las filas de las tablas relacionadas con la 'CenopePafuCiclos'
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param idPaFuCiclos Id de la tabla CenopePafuCiclos
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */
	private static void deleteRegTables(CenOpeRqHeaderData header, 
		                                long idPaFuCiclos) 
							     throws BusinessRuleException, GcgcCorruptedRegisterException, 
										CenOpeClassMethodBadUseException, SQLException, 
										InvalidResult, InvalidRequest
	{
		String sWhere = "";
		String sPersistenceClassName = "";

		// The id is a long, so the condition text holds only digits and an optional minus sign;
		// for example, 345 gives "ID_PAFU_CICLOS = 345".
		sWhere =  "ID_PAFU_CICLOS = " + idPaFuCiclos;		
		// Persistence classes are named by string, so renaming or moving one is not caught at
		// compile time. All four child tables must be listed here for an update to replace them
		// fully. The main CenopePafuCiclos row is not deleted.
		sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEa";
		CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
		sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosTa";
		CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
		sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVc";
		CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
		sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuEscalonesCiclos";
		CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

	}


		
/**
 * Obtiene el código funcional que representa a la central
 * @param header CenRqHeaderData que contiene los datos de la cabecera del XML
 * @param sCodGroup String que contiene el código del grupo
 * @return String que contiene el código del elemento obtenido
 * @exception isf.servlets.BusinessRuleException
 * @exception isf.persistence.GcgcCorruptedRegisterException
 * @exception CenOpeClassMethodBadUseException
 * @exception SQLException
 * @exception InvalidResult
 * @exception InvalidRequest
 */	
	private static String getCentral(CenOpeRqHeaderData header, 
		                             String sCodGroup) 
							  throws BusinessRuleException, GcgcCorruptedRegisterException, 
							  		 CenOpeClassMethodBadUseException, SQLException, 
									 InvalidResult, InvalidRequest
	{
		// The search helper takes a CenRqHeaderData, so the needed header fields are copied into a
		// new one. It shares the caller's connection, so its queries run on that same connection.
		CenRqHeaderData bdiheader = new CenRqHeaderData();

		bdiheader.setLanguage(header.getLanguage());
		bdiheader.setProfile(header.getProfile());
		bdiheader.setUser(header.getUser());
		bdiheader.setCountry(header.getCountry());
		bdiheader.setConn(header.getConn());
		   				
		CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
		CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
		// This Vector is replaced by the result of the first lookup; _INITIAL_SIZE only sets its
		// starting capacity.
		List vResult =  new Vector(_INITIAL_SIZE);

		searchElementsData.setIdentifType("3");
		searchElementsData.setIdentif(sCodGroup);
		searchElementsData.setCompany("1");
		searchElementsData.setIdCharGeneral("7");
		vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);

		// Every getGeneralCharact result here is read by position: index 1 for codes and index 0
		// for the element type. A result with fewer entries makes get throw
		// IndexOutOfBoundsException, which nothing in this class catches.
		String codFuntional = (String)vResult.get(1);
		String lastCode = codFuntional;

		searchElementsData.setIdentifType("1");
		searchElementsData.setIdentif(codFuntional);
		searchElementsData.setCompany("1");
		searchElementsData.setIdCharGeneral("3");
		vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);					

		String sElementTypeCode = (String)vResult.get(0);
								
		// The walk climbs from the group to its parent group until the functional code reached has
		// element type "CEN" or a lookup returns "-1". The loop has no other exit, so the parent
		// chain in the data must end in one of those two. Each pass does the parent-group lookup
		// (characteristic 11), then the functional-code lookup (characteristic 7), then the
		// element-type lookup (characteristic 3).
		while (!(sElementTypeCode.equals("CEN")) && !(codFuntional.equals("-1")))
		{
			searchElementsData.setIdentifType("1");
			searchElementsData.setIdentif(codFuntional);
			searchElementsData.setCompany("1");
			searchElementsData.setIdCharGeneral("11");
			vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);							
			
			// Reassigning the parameter only changes the local copy; the caller's group code stays
			// as it was.
			sCodGroup = (String)vResult.get(1);		
					
			searchElementsData.setIdentifType("3");
			searchElementsData.setIdentif(sCodGroup);
			searchElementsData.setCompany("1");
			searchElementsData.setIdCharGeneral("7");
			vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);
			
			codFuntional = (String)vResult.get(1);
			
			if (!(codFuntional.equals("-1")))					
			{
				// lastCode only moves on when a code other than "-1" is found, so after the loop
				// it holds the last real functional code reached. It is "-1" only when the very
				// first lookup already returned "-1", in which case the loop never runs.
				lastCode = codFuntional;	
				
				searchElementsData.setIdentifType("1");
				searchElementsData.setIdentif(codFuntional);
				searchElementsData.setCompany("1");
				searchElementsData.setIdCharGeneral("3");
				vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);					
			
				sElementTypeCode = (String)vResult.get(0);
			}			
		} 

		// The returned value is read with characteristic 11 on lastCode, so it belongs to the
		// element where the walk stopped, not to the group passed in.
		searchElementsData.setIdentifType("1");
		searchElementsData.setIdentif(lastCode);
		searchElementsData.setCompany("1");
		searchElementsData.setIdCharGeneral("11");
		vResult = searchElementsHelper.getGeneralCharact(bdiheader, searchElementsData);							

		String sIdSecElements = (String)vResult.get(1);		

		return sIdSecElements;
	}
	
}
