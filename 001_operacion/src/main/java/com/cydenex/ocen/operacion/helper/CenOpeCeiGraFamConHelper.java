/*
 * Deletes CENOPE_CEI_GRA_FAM_CON rows together with everything under them. One overload searches
 * by concept id and gra-fam id itself; the other works on a list the caller already holds. For
 * each row, CenOpeCeiGraCurHelper.deleteGraCurByFamCon first removes its GRA_CUR rows and their
 * children, and only then is the row deleted. SQL and corrupted-register errors are turned into
 * CenBusinessRuleException in the same way as in the GRA_CUR helper.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.SQLException;
import java.util.List;

public class CenOpeCeiGraFamConHelper
{   
	/**
	 * The same bundle keys and business code as CenOpeCeiGraCurHelper, so both helpers report
	 * errors alike.
	 */
	private static final String   	_KEY_DATABASE_ERROR   			= "ErrorWhileOperatingDatabase";
    private static final String   	_KEY_CORRUPTED_ERROR   			= "CorruptedRegister";
    private static final int      	_ERROR_BUSINESS_CODE  			= -100;
    
    public CenOpeCeiGraFamConHelper()
    { }

    /**
     * Returns the searched list, which holds the rows now deleted, or an empty list if none
     * matched. Deletion stops at the first failure, and earlier rows are not restored here.
     */
    public static List deleteGraCurByIdConIdGraFam(CenOpeRqHeaderData header, long idCon, long idGraFam) throws CenBusinessRuleException
    {
        String sWhere          = "";
        List   vGraFamCon      = null;
        
        CenopeCeiGraFamCon pCcgfc   = null;
        
        long   lon_idGraFamCon = -1;

        try
        {
            // Both ids are concatenated unquoted: idCon 5 and idGraFam 7 give "ID_CON=5 AND
            // ID_GRA_FAM=7".
            sWhere = "ID_CON" + "=" + idCon + " AND " +
                     "ID_GRA_FAM" + "=" + idGraFam;
            
            vGraFamCon = CenopeCeiGraFamCon.search( header.getConn() , sWhere, null );
            
            for (int int_i = 0; int_i < vGraFamCon.size(); int_i++)
            {
                lon_idGraFamCon = ((CenopeCeiGraFamCon) vGraFamCon.get(int_i)).getIdGraFamCon();
                
                //Borrado de todos los registros de la tabla CENOPE_CEI_GRA_CUR
                CenOpeCeiGraCurHelper.deleteGraCurByFamCon(header, lon_idGraFamCon);
                
                //Despues de borrar todos los registros de la tabla anterior podemos borrar el registro
                pCcgfc = (CenopeCeiGraFamCon) vGraFamCon.get(int_i);
                // The object from the search is deleted directly, with no second read.
                pCcgfc.delete( header.getConn() );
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
        
        return vGraFamCon;
    }
    
    /**
     * Takes a list already fetched, for example the one returned by the search overload. Every
     * element must be a CenopeCeiGraFamCon or the cast fails. A null list throws before anything
     * is deleted.
     */
    public static void deleteGraCurByIdConIdGraFam(CenOpeRqHeaderData header, List vGraFamCon) throws CenBusinessRuleException
    {
        long lon_idGraFamCon = -1;
        CenopeCeiGraFamCon pCcgfc = null;
    
        try
        {                
            for (int int_i = 0; int_i < vGraFamCon.size(); int_i++)
            {
                lon_idGraFamCon = ((CenopeCeiGraFamCon) vGraFamCon.get(int_i)).getIdGraFamCon();
                // A CenBusinessRuleException from the cascade is not caught here and reaches the
                // caller unchanged.
                CenOpeCeiGraCurHelper.deleteGraCurByFamCon(header, lon_idGraFamCon);
                
                //Despues de borrar todos los registros de la tabla anterior podemos borrar el registro
                pCcgfc = (CenopeCeiGraFamCon) vGraFamCon.get(int_i);
                pCcgfc.delete( header.getConn() );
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
    }
}
