/*
 * Deletes, creates and updates CENOPE_CEI_GRA_CUR rows through CenopeCeiGraCur, always on the
 * connection carried by the request header. The delete methods find rows by family-concept id,
 * optionally also by parameter value. They clear each row's CENOPE_CEI_GRA_CUR_TRA children
 * through CenOpeCeiGraCurTraHelper before deleting the row itself. The insert/update methods read
 * or allocate a row, derive the parameter value from the owning series when none is given, stamp
 * audit fields and return the id and lock value. validateValues looks for a row with the same
 * family-concept, start date and parameter value, and reports a duplicate either as false or as a
 * warning exception.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class CenOpeCeiGraCurHelper
{
    /**
     * Written into ProgramaAct on every insert or update, so the row records which code last
     * touched it.
     */
    private static final String 	_CLASS_NAME  			   		= "com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper";    
	/**
	 * Error-bundle keys: each is used both to look up the message text and as the key of the
	 * converted CenBusinessRuleException.
	 */
	private static final String   	_KEY_DATABASE_ERROR   			= "ErrorWhileOperatingDatabase";
    private static final String   	_KEY_CORRUPTED_ERROR   			= "CorruptedRegister";
    /**
     * Business code given to every exception converted from SQL or corrupted-register errors in
     * this class.
     */
    private static final int      	_ERROR_BUSINESS_CODE  			= -100;
    
    /**
     * Bundle key of the warning that validateValues throws when a matching row already exists.
     */
    private static final String		_KEY_EXISTS_PREVIOUS_VALUES		= "CeiExistsPreviousValuesGraCur";
    
	/**
	 * Starting capacity of the Vectors built for results here.
	 */
	private static final int		_INITIAL_SIZE = 10;    
	
    public CenOpeCeiGraCurHelper()
    { }
    
    /**
     * Removes every GRA_CUR row of one family-concept, children first. An empty search deletes
     * nothing. Rows deleted before an exception are not undone by this method.
     */
    public static void deleteGraCurByFamCon(CenOpeRqHeaderData header, long idGraFamCon) throws CenBusinessRuleException
    {
        long 		lon_idGraCur 		= -1;
        CenopeCeiGraCur pCcgc 	= null;

        try
        {
            // The id is concatenated unquoted: idGraFamCon 42 gives "ID_GRA_FAM_CON=42".
            String strWhere = "ID_GRA_FAM_CON" + "=" + idGraFamCon;
            List vGraCur = CenopeCeiGraCur.search( header.getConn() , strWhere, null );

            for( int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++  )
            {
                lon_idGraCur = ((CenopeCeiGraCur) vGraCur.get(iGraCur)).getIdGraCur();
              
                //Borrado de todos los registros de la tabla CENOPE_CEI_GRA_CUR_TRA
                CenOpeCeiGraCurTraHelper.deleteGraCurTra( header, lon_idGraCur );
                //Despues de borrar todos los registros de la tabla anterior podemos borrar el registro
                pCcgc = CenopeCeiGraCur.read( header.getConn(), lon_idGraCur );
                pCcgc.delete( header.getConn() );
            }
        }
        catch( SQLException e )
        {
            // The bundle message is formatted with the driver's message and 0 as arguments before
            // conversion, so callers only ever see CenBusinessRuleException.
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
                                                   e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
        }
        catch( GcgcCorruptedRegisterException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_CORRUPTED_ERROR ),
            						               e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE );
        }
    }

    /**
     * Same cascade as deleteGraCurByFamCon, limited to rows whose VAL_PAR_GRA_CUR also matches. It
     * returns one entry per deleted row, each a two-element list: the row id as Long, then the
     * list returned by deleteGraCurTra. If nothing matched, the result is empty.
     */
    public static List deleteGraCurByFamConValPar(CenOpeRqHeaderData header, long idGraFamCon, double valParGraCur) throws CenBusinessRuleException
    {
        long 		lon_idGraCur 		= -1;
        CenopeCeiGraCur pCcgc 	= null;
        
        List  		vGraCur				= new Vector<Object>( _INITIAL_SIZE );
        List  		vGraCurTra			= null;
        
        List 		vElemento			= null;
        List 		vResult				= new Vector<Object>( _INITIAL_SIZE );

        try
        {
            // valParGraCur is a double appended with Java's own formatting, so 3 becomes
            // "VAL_PAR_GRA_CUR=3.0".
            String strWhere = "ID_GRA_FAM_CON" + "=" + idGraFamCon + " AND " +
            				  "VAL_PAR_GRA_CUR" + "=" + valParGraCur;
            
            // This replaces the Vector created above; from here the list is whatever search
            // returns.
            vGraCur = CenopeCeiGraCur.search( header.getConn() , strWhere, null );

            for( int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++  )
            {
                lon_idGraCur = ((CenopeCeiGraCur) vGraCur.get(iGraCur)).getIdGraCur();
              
                //Borrado de todos los registros de la tabla CENOPE_CEI_GRA_CUR_TRA
                vGraCurTra = CenOpeCeiGraCurTraHelper.deleteGraCurTra( header, lon_idGraCur );
                //Despues de borrar todos los registros de la tabla anterior podemos borrar el registro
                pCcgc = CenopeCeiGraCur.read( header.getConn(), lon_idGraCur );
                pCcgc.delete( header.getConn() );

                // A new list for each row, so the entries in vResult never share storage.
                vElemento = new Vector<Object>( _INITIAL_SIZE );
                vElemento.add(new Long( lon_idGraCur) );
                vElemento.add(vGraCurTra);

                vResult.add(vElemento);
            }
        }
        catch( SQLException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
                                                   e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
        }
        catch( GcgcCorruptedRegisterException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_CORRUPTED_ERROR ),
            						               e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE );
        }
        
        return vResult;
    }    
    
	/**
	 * Inserts when idGraCur is null, with an id from newId; otherwise reads that row and updates
	 * it under optLock. Unlike the other overload, it runs no duplicate check. It returns {id,
	 * lock value read after the write}.
	 */
	public static long[] insertUpdateGraCur(CenOpeRqHeaderData header, Long idGraCur, Long optLock, long idGraFamCon, String flgGraCurOn, 
										    String valParGraCur, Timestamp fecIniValTs) throws CenBusinessRuleException
	{
		long[] result= new long[2];
		
        try
        {
        	CenopeCeiGraCur 	pCenopeCeiGraCur = null;
        	boolean 			bNew	    	 = true;
        	
        	if(idGraCur != null)
        	{
        		pCenopeCeiGraCur = CenopeCeiGraCur.read( header.getConn(), idGraCur );
        		bNew = false;
        	}
        	else
        	{
        		pCenopeCeiGraCur = new CenopeCeiGraCur();
        		pCenopeCeiGraCur.newId( header.getConn() );
        		bNew = true;
        	}
        	
			// One instant serves as both the creation and update stamp, so on insert the two are
			// equal.
			java.util.Date date_today = new java.util.Date();
			Date 		 datActual	 = new Date( date_today.getTime() );
        	
        	pCenopeCeiGraCur.setIdGraFamCon( idGraFamCon);
			pCenopeCeiGraCur.setFlgGraCurOn(flgGraCurOn);
			
			// With no value given, the series is reached through family-concept, then gra, then
			// series. A series without IdParTipG keeps the row's existing value, or gets the
			// empty-selection description if it has none. Any other series clears the value.
			if (valParGraCur!=null){
				pCenopeCeiGraCur.setValParGraCur(valParGraCur);
			}else{
				CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
				CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), pGraFamCon.getIdGra());
				CenopeCeiSer pSer = CenopeCeiSer.read(header.getConn(), pGra.getIdSer());
				if (pSer.isNullIdParTipG()) {
					// Es un fasciculo, se pone que todo esta seleccionado si no tuviera valor
					if (pCenopeCeiGraCur.getValParGraCur()==null) {
						pCenopeCeiGraCur.setValParGraCur(CenCeiShared.getDescConceptoSeleccionVacia());
					}
				} else {
					pCenopeCeiGraCur.setNullValParGraCur();
				}
			}
			pCenopeCeiGraCur.setFecIniValTs(fecIniValTs);
        	pCenopeCeiGraCur.setFecHorActExtended(datActual);
        	// The user id is turned into text by concatenating it with an empty string.
        	pCenopeCeiGraCur.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraCur.setProgramaAct(_CLASS_NAME);

			// Creation time is set only for new rows; an update keeps the stored one.
			if (bNew)
			{
				pCenopeCeiGraCur.setFecHorCreacionExtended(datActual);
				pCenopeCeiGraCur.insert(header.getConn());
			}
			else
			{
				pCenopeCeiGraCur.setOptimistLock(optLock);
				pCenopeCeiGraCur.update(header.getConn());
			}
        	
			// Both values are read after insert/update, so they reflect what the write left in the
			// object.
			result[0]=pCenopeCeiGraCur.getIdGraCur();
			result[1]=pCenopeCeiGraCur.getOptimistLock();
        }
        catch( SQLException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
                                                   e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
        }
        catch( GcgcCorruptedRegisterException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_CORRUPTED_ERROR ),
            						               e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE );
        }
		
        return result;
	}

	/**
	 * Same read-or-create flow as the overload above, with reordered parameters and a primitive
	 * optLock that is applied only on update. It also checks for duplicates before writing. fecIni
	 * must not be null, because validateValues calls getTime on it.
	 */
	public static long[] insertUpdateGraCur(CenOpeRqHeaderData header, Long idGraCur, long idGraFamCon, String flgGra, 
										    String valPar, java.util.Date fecIni, long optLock) throws CenBusinessRuleException
	{
	    boolean            bNew              = true;
		long[] result= new long[2];
		Timestamp ts_fecha = null;
	    try
		{
			CenopeCeiGraCur pCenopeCeiGraCur = null;
			
			if (null != idGraCur)
			{
				pCenopeCeiGraCur = CenopeCeiGraCur.read(header.getConn(), idGraCur);
				bNew = false;
			}
			else
			{
				pCenopeCeiGraCur = new CenopeCeiGraCur();
				pCenopeCeiGraCur.newId(header.getConn());
				bNew = true;
			}

			pCenopeCeiGraCur.setFlgGraCurOn(flgGra);
			
			if (null != valPar) pCenopeCeiGraCur.setValParGraCur(valPar);
			else{
				// Same derivation from the series as in the first overload when valPar is null.
				CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
				CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), pGraFamCon.getIdGra());
				CenopeCeiSer pSer = CenopeCeiSer.read(header.getConn(), pGra.getIdSer());
				if (pSer.isNullIdParTipG()) {
					// Es un fasciculo, se pone que todo esta seleccionado si no tuviera valor
					if (pCenopeCeiGraCur.getValParGraCur()==null) {
						pCenopeCeiGraCur.setValParGraCur(CenCeiShared.getDescConceptoSeleccionVacia());
					}
				} else {
					pCenopeCeiGraCur.setNullValParGraCur();
				}
			}
				
			// With lanzarEx true, validateValues either returns true or throws. Its
			// CenBusinessRuleException is not caught below, so it reaches the caller unchanged and
			// nothing is written. On update the row itself is not counted as a duplicate.
			if (validateValues(header, idGraCur, idGraFamCon, fecIni, valPar, true))
			{
				pCenopeCeiGraCur.setIdGraFamCon( idGraFamCon);
				// The Timestamp keeps fecIni's milliseconds, so any time of day is stored.
				ts_fecha = new Timestamp( fecIni.getTime() );
				pCenopeCeiGraCur.setFecIniValTs(ts_fecha);
			}
			
			java.util.Date date_today = new java.util.Date();
			Date datActual = new Date(date_today.getTime());
			// The creation stamp is set only for a new row; the update stamp and user below are
			// set in both cases.
			if (bNew)
			{
				pCenopeCeiGraCur.setFecHorCreacionExtended(datActual);
			}
			pCenopeCeiGraCur.setFecHorActExtended(datActual);
			pCenopeCeiGraCur.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraCur.setProgramaAct(_CLASS_NAME);
			if (!bNew)
			{
				pCenopeCeiGraCur.setOptimistLock(optLock);
			}
			if (bNew)
			{
				pCenopeCeiGraCur.insert(header.getConn());
			}
			else
			{
				pCenopeCeiGraCur.update(header.getConn());
			}
			result[0]=pCenopeCeiGraCur.getIdGraCur();
			result[1]=pCenopeCeiGraCur.getOptimistLock();
			
		}
		catch( SQLException e )
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
												   e.getMessage(), new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
		}
		catch( GcgcCorruptedRegisterException e )
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_CORRUPTED_ERROR ),
												   e.getMessage(), new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE );
		}
		
		return result;
	}
	
	/**
	 * Checks without excluding any row, so every matching row counts as a duplicate; it delegates
	 * with a null idGraCur.
	 */
	public static boolean validateValues(CenOpeRqHeaderData header, long idGraFamCon, java.util.Date fecIni, String valPar, boolean lanzarEx)
												throws CenBusinessRuleException
	{
		return validateValues(header, null, idGraFamCon, fecIni, valPar, lanzarEx);
	}

	/**
	 * Same as the check above, but the row idGraCur (when not null) is left out of the search, so
	 * a row being updated is not a duplicate of itself.
	 */
	public static boolean validateValues(CenOpeRqHeaderData header, Long idGraCur, long idGraFamCon, java.util.Date fecIni, String valPar, boolean lanzarEx)
												throws CenBusinessRuleException
	{
	    boolean lb_ret 		  = true;
	    
		String	strWhere 	  = "";
		List  	vGraCur 	  = null;
		
		// java.sql.Date prints as yyyy-mm-dd, which matches the TO_DATE mask below. The time of
		// day is dropped, so a date such as 2 March compares as '…-03-02' at the start of the day.
		Date 	date		  = new Date( fecIni.getTime() );

		try
		{             
			// Single quotes in valPar are doubled for the SQL literal, so O'Neil becomes
			// 'O''Neil'. The ID_GRA_CUR exclusion is added only when idGraCur is given.
			strWhere = "ID_GRA_FAM_CON" + " = " + idGraFamCon +
			    	   " AND " +
			    	   "FEC_INI_VAL_TS" + " = TO_DATE('" + date + "','yyyy-mm-dd')" +
			    	   " AND " +
			    	   "VAL_PAR_GRA_CUR" + " = '" + String.valueOf( valPar ).replace( "'", "''" ) + "'" +
			    	   ( null != idGraCur ? " AND ID_GRA_CUR <> " + idGraCur : "" );
			vGraCur = CenopeCeiGraCur.search( header.getConn(), strWhere, "" ); 
			
			//Cuando se haya devuelto al menos un registro en la acción de búsqueda, NO nos vale doble regitro
			if( 0 < vGraCur.size() )
			{
				// Only SQLException is caught below, so the warning thrown here leaves the method
				// unchanged.
				lb_ret = false;
				if( lanzarEx )
				{
					throw CenCeiComunHelper.getCeiExceptionWarning( header.getErrBundle(),
					                                                _KEY_EXISTS_PREVIOUS_VALUES,
                        											null );
				}
			}
			
		}
        catch( SQLException e )
        {
            e.printStackTrace();
            String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
                                                   e.getMessage(), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );
        }
		
		return lb_ret;
	}
}
