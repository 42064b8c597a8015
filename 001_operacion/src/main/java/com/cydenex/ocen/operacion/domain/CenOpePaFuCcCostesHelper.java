/*
 * Saves one cost header record with its list of starts and its list of consumption and cost rows,
 * either as a new insert or as an update of a stored record. Each public entry point runs three
 * steps in a fixed order: the header row, then the starts, then the data rows. It stops at the
 * first step that returns false. The starts step fills the instance map _ht_arranques, from start
 * type id to stored start id, and the data step reads it to link new data rows to a start, so
 * starts must be handled before data. Query system errors are logged and turned into a
 * BusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcCosteArranques;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcCosteDatos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcCostes;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcTipoArranque;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCcCostesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest.NodoDatos;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest.NodoDatos.ListaArranques;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest.NodoDatos.ListaArranques.Arranque;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest.NodoDatos.ListaDatos;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest.NodoDatos.ListaDatos.Dato;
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
import java.util.Hashtable;
import java.util.ResourceBundle;



/**
 * Its only state is the start map. Each starts step replaces that map, so it carries ids only from
 * a starts step to the data step that follows it in the same call.
 */
public class CenOpePaFuCcCostesHelper
{
	
	
	
	/**
	 * The header gets a new id first, so that the same id can be written as the foreign key of
	 * every start and data row inserted after it. Returns false when any insert reports false, and
	 * rows already inserted by earlier steps are not undone in this class. The errorBundle must be
	 * a CenOpeResourceBundle, since the catch block casts it.
	 */
	public boolean insertPaFuCcCostes(  CenOpeRqHeaderData header,
								  				CenOpePaFuCcCostesRequestDOMImpl rq,
							   			 		ResourceBundle errorBundle) 
							   			 		throws 
										BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
									    SQLException, InvalidResult, InvalidRequest
	{
		boolean bUpdate = false;
		long lon_idPafuCcCostes = 0;
		
		CenopePafuCcCostes paFuCcCostesPersistence = new CenopePafuCcCostes();
		NodoDatos paFuNodoDatos = rq.getNodoDatos();
		
		try
		{
			// One time value, taken once per call, fills the edition and last-change fields of
			// every row written in this save.
			Date fecHorActual = CenOpeComunHelper.getSystemDate( header );
			
			
			paFuCcCostesPersistence.newId( header.getConn() );
			lon_idPafuCcCostes = paFuCcCostesPersistence.getIdPafuCcCostes();
			
			// Each step runs only if the one before returned true, so a false from the header
			// insert skips both lists.
			bUpdate = insertCostes( header, paFuCcCostesPersistence, paFuNodoDatos, fecHorActual );
			if (bUpdate)
			{
				bUpdate = insertArranques( header, paFuNodoDatos, fecHorActual, lon_idPafuCcCostes );
				if (bUpdate)
				{
					bUpdate = insertCosteDatos( header, paFuNodoDatos, fecHorActual, lon_idPafuCcCostes );
				}
			}
		}
			catch (GcqsQuerySystemException e)
		{
			// The query error is logged with the current time and replaced by a business error
			// with code -100 and the bundle text under ErrorWhileOperatingDatabase. The other
			// declared exceptions pass through unchanged.
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" 
			+ e.toString() + "]");
			throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),
					  -100L);
		}
		
		return bUpdate;
	}
		
	
	/**
	 * Reads the stored header by the id sent in the request, then follows the same three-step
	 * order as the insert. Start rows are only updated here, while data rows may be updated or
	 * inserted. The map built while updating the starts lets newly inserted data rows link to
	 * them.
	 */
	public boolean updatePaFuCcCostes(  CenOpeRqHeaderData header,
										CenOpePaFuCcCostesRequestDOMImpl rq,
										ResourceBundle errorBundle) 
										throws 
										BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
										SQLException, InvalidResult, InvalidRequest
	{
		boolean bUpdate = false;
		String sCodGroup = "";
		long lon_idPafuCcCostes = 0;

		CenopePafuCcCostes paFuCcCostesPersistence = null;
		NodoDatos paFuNodoDatos = rq.getNodoDatos();

		try
		{
			lon_idPafuCcCostes = paFuNodoDatos.getIdPafuCcCostes();
			sCodGroup = paFuNodoDatos.getCodGrupo();

			Date fecHorActual = CenOpeComunHelper.getSystemDate( header );
			
			paFuCcCostesPersistence = CenopePafuCcCostes.read(header.getConn(), lon_idPafuCcCostes);
			
			bUpdate = updateCostes( header, paFuCcCostesPersistence, paFuNodoDatos, fecHorActual );
			if (bUpdate)
			{
				bUpdate = updateArranques( header, paFuNodoDatos, fecHorActual );
				if (bUpdate)
				{
					bUpdate = updateCosteDatos( header, paFuNodoDatos, fecHorActual, lon_idPafuCcCostes );
				}
			}
		}
		catch (GcqsQuerySystemException e)
		{
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" 
					+ e.toString() + "]");
			throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),
					  -100L);
		}
		
		return bUpdate;								
	}
	
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
		
	private boolean insertCostes (  				CenOpeRqHeaderData header,
		  											CenopePafuCcCostes paFuCcCostesPersistence,
		  											NodoDatos nodoDatos, 
		  											Date fecHorActual)
											throws  
											BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
											SQLException, InvalidResult, InvalidRequest
	{
		// A new header starts at revision 0 and lock 0, with no application timestamp and no
		// responsible user, and with IndDesactualizado set to true.
		paFuCcCostesPersistence.setIdPafuTiposInforme(nodoDatos.getIdPafuTiposInforme());
		paFuCcCostesPersistence.setCodCentral(nodoDatos.getCodCentral());
		paFuCcCostesPersistence.setCodGrupo(nodoDatos.getCodGrupo());
		paFuCcCostesPersistence.setNullFecHorAplicacionTs();
		paFuCcCostesPersistence.setNumRevision(0);
		paFuCcCostesPersistence.setFecEdicion(fecHorActual);
		paFuCcCostesPersistence.setNullCodUsuResponsable();
		paFuCcCostesPersistence.setIndDesactualizado(true);
		paFuCcCostesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
		paFuCcCostesPersistence.setFecHorActExtended(fecHorActual);
		paFuCcCostesPersistence.setObservaciones(nodoDatos.getObservaciones());
		paFuCcCostesPersistence.setOptimistLock(0);						
		return paFuCcCostesPersistence.insert(header.getConn());
	}
	
	/**
	 * Creates one start row per request entry, each with its own new id and linked to the header
	 * id passed in lon_idPafuCcConsumos. The id read back from the start type table becomes the
	 * map key. A null or empty list inserts nothing, returns true and leaves the map empty.
	 */
	private boolean insertArranques(	 	CenOpeRqHeaderData header,
		   									NodoDatos nodoDatos,
		   									Date fecHorActual,
		   									long lon_idPafuCcConsumos)
									throws 
									BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
									SQLException, InvalidResult, InvalidRequest									
	{
		boolean boo_retorno = true;
		long lon_tipoArranque = 0;
		ListaArranques rq_listaArranques = nodoDatos.getListaArranques();
		Arranque rq_arranque = null;
		
		// The map is replaced rather than cleared, so ids from an earlier call on this instance
		// are not carried into this one.
		_ht_arranques = new Hashtable(_INITIAL_SIZE);
		if ( rq_listaArranques != null )
		{
			int INT_TOTAL = rq_listaArranques.getArranqueCount();
			for ( int i = 0; i < INT_TOTAL; i++ )
			{
				rq_arranque = rq_listaArranques.getArranque(i);
				// Reset for each entry, so a type lookup that returns null does not reuse the
				// previous start's type.
				lon_tipoArranque = 0;
				CenopePafuCcCosteArranques persistence = new CenopePafuCcCosteArranques();
				persistence.newId( header.getConn() );
				persistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
				persistence.setFecHorActExtended(fecHorActual);
				persistence.setOptimistLock(0);
				persistence.setIdPafuCcCostes( lon_idPafuCcConsumos );
				persistence.setDescLarga( rq_arranque.getDescLarga() );
				CenopePafuCcTipoArranque tipo = CenopePafuCcTipoArranque.read(header.getConn(), rq_arranque.getIdTipoArranque());
				if( tipo != null )
				{
					lon_tipoArranque = tipo.getIdPafuCcTipoArranque();
					persistence.setIdPafuCcTipoArranque( lon_tipoArranque  );
				}
				// The key is whatever lon_tipoArranque holds now. If the type read returns null,
				// it is 0. Two starts of one
				// type leave only the later start's id in the map.
				_ht_arranques.put( new Long(lon_tipoArranque), new Long(persistence.getIdPafuCcCosteArranques()) );
				// The start id is mapped before insert runs, so a failed insert still leaves its
				// entry in the map. The loop then stops, and the caller skips the data step.
				boo_retorno = boo_retorno && persistence.insert(header.getConn());
				if ( ! boo_retorno )
				{
					break;
				}
			}
		}
		return boo_retorno;
	}
	
	/**
	 * Inserts one data row per request entry under the header id and links each row to a start
	 * through the map filled by insertArranques. A type id with no map entry gives a null start
	 * id. Stops at the first insert that returns false, and a null list inserts nothing.
	 */
	private boolean insertCosteDatos(  	 CenOpeRqHeaderData header,
					  							 NodoDatos nodoDatos,
					  							 Date fecHorActual,
					  							 long lon_idPafuCcConsumos) 
						 				 throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
						 				 SQLException, InvalidResult, InvalidRequest
	{
		boolean boo_retorno = true;
		ListaDatos rq_listaDatos = nodoDatos.getListaDatos();
		Dato rq_dato = null;
		
		if(rq_listaDatos != null)
		{
			int INT_TOTAL = rq_listaDatos.getDatoCount();
			for ( int i = 0; i < INT_TOTAL; i++ )
			{
				rq_dato = rq_listaDatos.getDato(i);
				CenopePafuCcCosteDatos persistence = new CenopePafuCcCosteDatos();
				persistence.newId( header.getConn() );
				persistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
				persistence.setFecHorActExtended(fecHorActual);
				persistence.setOptimistLock(0);
				persistence.setIdPafuCcCostes( lon_idPafuCcConsumos );
				// A lookup finds an entry only if the data row's type id equals a key stored by
				// the starts step, and that key is the id read back from the type table.
				Long lon_tipoArranque = (Long)_ht_arranques.get( rq_dato.getIdTipoArranque() );
				persistence.setIdPafuCcCosteArranques( lon_tipoArranque );
				persistence.setConsumoAux( rq_dato.getConsumoAux() );
				persistence.setConsumoGasoil( rq_dato.getConsumoGasoil() );
				persistence.setConsumoEnergia( rq_dato.getConsumoEnergia() );
				persistence.setConsumoAgua( rq_dato.getConsumoAgua() );
				persistence.setCosteAgua( rq_dato.getCosteAgua() );
				persistence.setCosteProdq( rq_dato.getCosteProdq() );
				persistence.setCosteEoh( rq_dato.getCosteEoh() );
				boo_retorno = boo_retorno && persistence.insert(header.getConn());
				if ( ! boo_retorno )
				{
					break;
				}
			}
		}
		return boo_retorno;		
	}	
	
	
	
	/**
	 * Overwrites the editable fields from the request, recomputes the revision number from the
	 * stored edition date, and then writes the row back with the lock value the request carried.
	 */
	private boolean updateCostes(  				CenOpeRqHeaderData header,
				  							CenopePafuCcCostes paFuCcCostesPersistence,
				  							NodoDatos nodoDatos, 
				  							Date fecHorActual)
								throws 
								BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
								SQLException, InvalidResult, InvalidRequest
	{
		paFuCcCostesPersistence.setIdPafuTiposInforme(nodoDatos.getIdPafuTiposInforme());
		paFuCcCostesPersistence.setCodGrupo(nodoDatos.getCodGrupo());
		paFuCcCostesPersistence.setCodCentral(nodoDatos.getCodCentral());
		paFuCcCostesPersistence.setNullFecHorAplicacionTs();
		paFuCcCostesPersistence.setObservaciones(nodoDatos.getObservaciones() );
		
		// Both dates are split into calendar fields in the default time zone. Year and month are
		// compared before the day, so equal day numbers in different months do not count as the
		// same day. Example: stored revision 2 with both dates on the same day gives 3; the same
		// day number one month later gives 0.
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(paFuCcCostesPersistence.getFecEdicion());
		cal2.setTime(new java.util.Date(fecHorActual.getTime()));

		// Another edit on the same day raises the revision; a new day restarts it at 0
		if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
		{
			if(cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
			{
				if(cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))
				{
					paFuCcCostesPersistence.setNumRevision(paFuCcCostesPersistence.getNumRevision() + 1);
				}
				else
				{
					paFuCcCostesPersistence.setNumRevision(0);
				}					
			}
			else
			{
				paFuCcCostesPersistence.setNumRevision(0);
			}					
		}
		else
		{
			paFuCcCostesPersistence.setNumRevision(0);
		}		
		
		// The edition date is overwritten only after the comparison, because the comparison needs
		// the previous value.
		paFuCcCostesPersistence.setFecEdicion(fecHorActual);
		paFuCcCostesPersistence.setNullCodUsuResponsable();
		paFuCcCostesPersistence.setIndDesactualizado(true);
		paFuCcCostesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
		paFuCcCostesPersistence.setFecHorActExtended(fecHorActual);
		// The lock comes from the request, not from the row just read.
		paFuCcCostesPersistence.setOptimistLock( nodoDatos.getOptimistLock() );

		return paFuCcCostesPersistence.update(header.getConn()); 
	}
	
	
	/**
	 * Updates only the description, lock and audit fields of each existing start, found by the
	 * start id in the request. The header link and the type are not written, and this method never
	 * inserts a start.
	 */
	private boolean updateArranques(	 CenOpeRqHeaderData header,
		  								NodoDatos nodoDatos,
		  								Date fecHorActual)
								throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
								SQLException, InvalidResult, InvalidRequest	
	{
		boolean boo_retorno = true;
		ListaArranques rq_listaArranques = nodoDatos.getListaArranques();
		Arranque rq_arranque = null;
		
		_ht_arranques = new Hashtable(_INITIAL_SIZE);
		if ( rq_listaArranques != null )
		{
			int INT_TOTAL = rq_listaArranques.getArranqueCount();
			for ( int i = 0; i < INT_TOTAL; i++ )
			{
				rq_arranque = rq_listaArranques.getArranque(i);
				CenopePafuCcCosteArranques persistence = new CenopePafuCcCosteArranques();
				persistence.setIdPafuCcCosteArranques(rq_arranque.getIdArranque());
				persistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
				persistence.setFecHorActExtended(fecHorActual);
				persistence.setOptimistLock(rq_arranque.getOptimistLock());
				persistence.setDescLarga(rq_arranque.getDescLarga());
				boo_retorno = boo_retorno && persistence.update(header.getConn());
				if ( ! boo_retorno )
				{
					break;
				}
				else 
				{
					// Unlike the insert path, the key is the request's type id as sent, and an
					// entry is added only after its update returns true.
					_ht_arranques.put(rq_arranque.getIdTipoArranque(), new Long(persistence.getIdPafuCcCosteArranques()) );
				}
			}
		}
		return boo_retorno;
	}
	
	/**
	 * Does nothing and returns true unless the request's HayListaDatos flag is 1, so an update can
	 * leave the stored data rows untouched.
	 */
	private boolean updateCosteDatos(	 CenOpeRqHeaderData header,
			  								 NodoDatos nodoDatos,
			  								 Date fecHorActual,
			  								 long lon_idPafuCcConsumos)
							throws 
							BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, 
							SQLException, InvalidResult, InvalidRequest	
	{
		boolean boo_retorno = true;
		
		if ( nodoDatos.getHayListaDatos() == 1 )
		{
			ListaDatos rq_listaDatos = nodoDatos.getListaDatos();
			Dato rq_dato = null;
			
			if(rq_listaDatos != null)
			{
				int INT_TOTAL = rq_listaDatos.getDatoCount();
				for ( int i = 0; i < INT_TOTAL; i++ )
				{
					rq_dato = rq_listaDatos.getDato(i);
					CenopePafuCcCosteDatos persistence = new CenopePafuCcCosteDatos();
					// These value and audit fields are set for both branches below, while the id,
					// the lock and the links depend on whether the row is new.
					persistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
					persistence.setFecHorActExtended(fecHorActual);
					persistence.setConsumoAux( rq_dato.getConsumoAux() );
					persistence.setConsumoGasoil( rq_dato.getConsumoGasoil() );
					persistence.setConsumoEnergia( rq_dato.getConsumoEnergia() );
					persistence.setConsumoAgua( rq_dato.getConsumoAgua() );
					persistence.setCosteAgua( rq_dato.getCosteAgua() );
					persistence.setCosteProdq( rq_dato.getCosteProdq() );
					persistence.setCosteEoh( rq_dato.getCosteEoh() );
	
					// Rows with an id are updated; rows without one are new and get inserted
					if ( rq_dato.getIdDato() != null && rq_dato.getIdDato() != 0 )
					{
						// For an existing row the header and start links are not set; only the
						// values, the audit fields and the request's lock are written.
						persistence.setIdPafuCcCosteDatos( rq_dato.getIdDato() );
						persistence.setOptimistLock( rq_dato.getOptimistLock() );
						boo_retorno = boo_retorno && persistence.update(header.getConn());
						if ( ! boo_retorno )
						{
							break;
						}
					}
					else
					{
						persistence.newId( header.getConn() );
						persistence.setOptimistLock( 0 );
						persistence.setIdPafuCcCostes( lon_idPafuCcConsumos );
						// A new row finds its start only if a start with that type id was sent and
						// updated in this same request; otherwise the link is null.
						Long lon_idArranque = (Long)_ht_arranques.get( rq_dato.getIdTipoArranque() );
						persistence.setIdPafuCcCosteArranques( lon_idArranque );
						boo_retorno = boo_retorno && persistence.insert(header.getConn());
						if ( ! boo_retorno )
						{
							break;
						}
					}
				}
			}
		}
		return boo_retorno;		
	}	
	
	// Start type id -> cost start id, filled while processing the starts
	private Hashtable _ht_arranques = null;
	/**
	 * Only the starting capacity of each new map; a Hashtable grows past it as entries are added.
	 */
	private static final int _INITIAL_SIZE = 10;
	
	
}
