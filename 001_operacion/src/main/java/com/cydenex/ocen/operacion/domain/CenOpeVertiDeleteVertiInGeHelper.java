package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 *  Deletes rows in the CENOPE_VERTI_INGE table and its
 *  associated issues in GE.
 */
public class CenOpeVertiDeleteVertiInGeHelper
{

    /**
     *  @return java.lang.String the object information.
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Deletes all the CENOPE_VERTI_INGE rows associated with the given CENOPE_VERTI.IDVERTIDO.
     * @param pExObject The ExecuteObject.
     * @param pIdVerti The CENOPE_VERTI.IDVERTIDO to search CENOPE_VERTI_INGE rows.
     * @throws SQLException Exception raised while accessing a database.
     * @throws InvalidRequest Invalid request Xml exception.
     * @throws GcgcCorruptedRegisterException Corrupted register.
     * @throws BusinessRuleException Business rule exception.
     */
    public static void deleteCenopeVertiIngeByIdVertido(ExecuteObject pExObject, Long pIdVerti)
        throws SQLException, GcgcCorruptedRegisterException,
            BusinessRuleException, InvalidRequest
    {
        // With no extra filters, every INGE row of the spill is deleted, whatever its lock value
        // or incident.
        deleteCenopeVertiIngeByIdVertido(pExObject, pIdVerti, null, null);
    }

    /**
     * Deletes all the CENOPE_VERTI_INGE rows associated with the given CENOPE_VERTI.IDVERTIDO.
     * @param pExObject The ExecuteObject.
     * @param pIdVerti The CENOPE_VERTI.IDVERTIDO to search CENOPE_VERTI_INGE rows.
     * @param pIdIngeIncidencia The IdIngeIncidencia to search CENOPE_VERTI_INGE rows. Can
     * be null.
     * @param pOptimistLock The OptimistLock to search CENOPE_VERTI_INGE rows. Can be null.
     * @throws SQLException Exception raised while accessing a database.
     * @throws InvalidRequest Invalid request Xml exception.
     * @throws GcgcCorruptedRegisterException Corrupted register.
     * @throws BusinessRuleException Business rule exception.
     */
    public static void deleteCenopeVertiIngeByIdVertido(ExecuteObject pExObject, Long pIdVerti,
        Long pIdIngeIncidencia, Long pOptimistLock) throws SQLException, GcgcCorruptedRegisterException,
            BusinessRuleException, InvalidRequest
    {
        List vCenopeVertiInge = null;
        Connection conn = pExObject.getConnection();
        // For spill 7, lock 3 and incident 9 the text becomes "ID_VERTIDO = 7 and OPTIMIST_LOCK =
        // 3 and ID_INGE_INCIDENCIA = 9".
        java.lang.StringBuffer where = new java.lang.StringBuffer(4);

        where.append("ID_VERTIDO = ");
        where.append(pIdVerti);

        // A null filter is left out of the WHERE text instead of being matched against null.
        if (null != pOptimistLock)
        {
            where.append(" and OPTIMIST_LOCK = ");
            where.append(pOptimistLock);
        }

        if (null != pIdIngeIncidencia)
        {
            where.append(" and ID_INGE_INCIDENCIA = ");
            where.append(pIdIngeIncidencia);
        }


        vCenopeVertiInge = CenopeVertiInge.search(conn, where.toString(), null);

        // Rows that match none of the filters are left untouched. An empty result deletes nothing.
        deleteCenopeVertiIngeByList(pExObject, vCenopeVertiInge);
    }

    /**
     * Deletes a CENOPE_VERTI_INGE by the given IdVertiInge and it OptimistLock,
     * and then its associated GE issue.
     * @param pExObject The ExecuteObject.
     * @param pIdVertiInge The CENOPE_VERTI_INGE.IdVertiInge to search CENOPE_VERTI_INGE rows.
     * @param pOptimistLock The OptimistLock to search CENOPE_VERTI_INGE rows.
     * @throws SQLException Exception raised while accessing a database.
     * @throws InvalidRequest Invalid request Xml exception.
     * @throws GcgcCorruptedRegisterException Corrupted register.
     * @throws BusinessRuleException Business rule exception.
     */
    public static void deleteCenopeVertiIngeByIdVertiInge(ExecuteObject pExObject,
        Long pIdVertiInge, Long pOptimistLock) throws SQLException, GcgcCorruptedRegisterException,
            BusinessRuleException, InvalidRequest
    {
        CenopeVertiInge pCenopeVertiInge = null;
        Connection conn = pExObject.getConnection();

        // The INGE row is looked up by its own id, not by spill.
        pCenopeVertiInge = CenopeVertiInge.read(conn, pIdVertiInge);
        if (pCenopeVertiInge == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                com.cydenex.ocen.util.String_helper.format(pExObject.getBundleValue("RegisterNotFound"), "VERTI_INGE: " + pIdVertiInge));

        // The incident id is captured before the row is deleted, so the GE issue can still be
        // found afterwards.
        Long idIngeIncidencia = new Long(pCenopeVertiInge.getIdIngeIncidencia());

        // The caller's lock value replaces the one that was read before the delete.
        pCenopeVertiInge.setOptimistLock(pOptimistLock);
        pCenopeVertiInge.delete(conn);

        // The GE issue is removed only after the INGE delete returns. If that delete throws, the
        // issue is kept.
        deleteIssue(pExObject, idIngeIncidencia);

    }

    /**
     * Deletes all CENOPE_VERTI_INGE rows in the given list.
     * @param pExObject The ExecuteObject.
     * @param vCenopeVertiInge The list of CenopeVertiInge. Can be null.
     * @throws SQLException Exception raised while accessing a database.
     * @throws InvalidRequest Invalid request Xml exception.
     * @throws GcgcCorruptedRegisterException Corrupted register.
     * @throws BusinessRuleException Business rule exception.
     */
    private static void deleteCenopeVertiIngeByList(ExecuteObject pExObject, List vCenopeVertiInge)
        throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException,
            InvalidRequest
    {

        CenopeVertiInge pCenopeVertiInge = null;
        Long idIngeIncidencia = null;

        // A null list is treated like an empty one.
        if (null != vCenopeVertiInge)
        {
            Iterator iter = vCenopeVertiInge.iterator();
            while (iter.hasNext())
            {
                pCenopeVertiInge = (CenopeVertiInge)iter.next();

                idIngeIncidencia = new Long(pCenopeVertiInge.getIdIngeIncidencia());

                // Like deleteCenopeVertiIngeByIdVertiInge, this loop deletes the INGE row and
                // then its GE issue.
                pCenopeVertiInge.delete(pExObject.getConnection());
                deleteIssue(pExObject, idIngeIncidencia);
            }
        }
    }


    /**
     * Deletes the given issue in the GE database.
     * @param pExObject The ExecuteObject.
     * @param pIdIngeIncidencia The issue to delete.
     * @throws SQLException Exception raised while accessing a database.
     * @throws InvalidRequest Invalid request Xml exception.
     * @throws GcgcCorruptedRegisterException Corrupted register.
     * @throws BusinessRuleException Business rule exception.
     */
    private static void deleteIssue(ExecuteObject pExObject, Long pIdIngeIncidencia)
        throws CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException,
            BusinessRuleException, InvalidRequest
    {
        // The issue id is unboxed, so it must not be null. The request header data is built from
        // the current request and uses the same connection as the row deletes.
        CenOpeInGeHelper.deleteInGe(pIdIngeIncidencia.longValue(), pExObject.getConnection(),
            pExObject.getBundle(), new
                CenOpeRqHeaderData(pExObject.getRequest(),
                    pExObject.getConnection()));
    }

}
