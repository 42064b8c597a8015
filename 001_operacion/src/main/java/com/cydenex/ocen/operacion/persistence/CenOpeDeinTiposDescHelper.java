/*
 * Inserts, updates and deletes CenopeDeinTiposDesc rows on the connection carried by the request
 * header. Each method first checks a rule with a search, then fills a persistence object from the
 * incoming CenOpeDeinTiposDescData. Insert and update keep the pair COD_ACT_FISICO and
 * DES_TIPO_DESCARGO unique by querying before they write, and delete refuses a row still
 * referenced by CenopeDeinDescargos. In all three methods an IdAgrAcc or IdAgrTarj of 0 is stored
 * as SQL NULL. Rule breaks and database failures both leave as BusinessRuleException with code
 * -100 and a message from the bundle passed in, so callers must supply a CenOpeResourceBundle.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDeinTiposDescHelper
{

    /**
     * Shared by all instances and methods; every caught database error is written here with a
     * timestamp before it is rethrown as a business error.
     */
    private static Log logInstance = Log.getInstance();

    public CenOpeDeinTiposDescHelper()
    {
    }

    // Duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String escapeLiteral(String value)
    {
        // For example O'Brien becomes O''Brien, so the quote stays inside the quoted condition
        // that the insert and update searches build.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the id that newId assigned when insert reports success, and 0 otherwise; a duplicate
     * pair or a database failure throws instead of returning.
     */
    public long insertTiposDesc(CenOpeRqHeaderData header, CenOpeDeinTiposDescData tipoDeDescargo, ResourceBundle errorBundle)
        throws BusinessRuleException
    {
        long retorno = 0L;
        Object errores[] = null;
        boolean bInsert = false;
        CenopeDeinTiposDesc tiposDescPersistence = null;
        try
        {
            String codActFisico = tipoDeDescargo.getCodActFisico();
            String desTipoDescargo = tipoDeDescargo.getDesTipoDescargo();
            // Matches any row with the same COD_ACT_FISICO and DES_TIPO_DESCARGO, whatever its
            // other fields hold; a single match is enough to reject the insert.
            String sWhere = "COD_ACT_FISICO = '" + escapeLiteral(codActFisico) + "' AND DES_TIPO_DESCARGO = '" + escapeLiteral(desTipoDescargo) + "'";
            Vector vSelect = CenopeDeinTiposDesc.search(header.getConn(), sWhere, "");
            if(vSelect.size() > 0)
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DescActFisRepeated"), -100L);
            tiposDescPersistence = new CenopeDeinTiposDesc();
            tiposDescPersistence.setCodActFisico(codActFisico);
            // The id must be set before insert, because the value returned at the end is the one
            // newId stored in this object.
            tiposDescPersistence.newId(header.getConn());
            if(tipoDeDescargo.getCodTipoDescUsu() != null)
                tiposDescPersistence.setCodTipoDescUsu(tipoDeDescargo.getCodTipoDescUsu());
            else
                tiposDescPersistence.setNullCodTipoDescUsu();
            tiposDescPersistence.setCodNodoAsociado(tipoDeDescargo.getCodNodoAsociado());
            tiposDescPersistence.setDesTipoDescargo(desTipoDescargo);
            long lIdAgrAcc = tipoDeDescargo.getIdAgrAcc();
            // A zero id means no group and is written as NULL rather than 0; the same rule applies
            // to IdAgrTarj below.
            if(lIdAgrAcc == 0L)
                tiposDescPersistence.setNullIdAgrAcc();
            else
                tiposDescPersistence.setIdAgrAcc(lIdAgrAcc);
            long lIdAgrTarj = tipoDeDescargo.getIdAgrTarj();
            if(lIdAgrTarj == 0L)
                tiposDescPersistence.setNullIdAgrTarj();
            else
                tiposDescPersistence.setIdAgrTarj(lIdAgrTarj);
            // The user's numeric id, turned into text, records who made the change, and the
            // timestamp comes from CenOpeComunHelper.getSystemDate for the same header.
            tiposDescPersistence.setCodUsuarioAct((new String("")).concat(String.valueOf(header.getUser().getId())));
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            tiposDescPersistence.setFecHorActExtended(fecHorActual);
            bInsert = tiposDescPersistence.insert(header.getConn());
        }
        catch(SQLException e)
        {
            errores = (new Object[] {
                e.toString()
            });
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            // Unlike update and delete, this message is fetched without the exception text as an
            // argument.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }
        catch(GcqsQuerySystemException e)
        {
            errores = (new Object[] {
                e.toString()
            });
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }
        // When insert returns false the method returns 0, so callers can tell a failed insert from
        // a real id.
        if(bInsert)
            retorno = tiposDescPersistence.getIdDeinTiposDesc();
        return retorno;
    }

    /**
     * Returns what update reports; a duplicate pair, a changed row or a database failure throws
     * instead.
     */
    public boolean updateTiposDesc(CenOpeRqHeaderData header, CenOpeDeinTiposDescData tipoDeDescargo, ResourceBundle errorBundle)
        throws BusinessRuleException
    {
        boolean bModificado = false;
        Object errores[] = null;
        try
        {
//            Se comprueba que no exista otro registro con los mismos datos
            String codActFisico = tipoDeDescargo.getCodActFisico();
            String desTipoDescargo = tipoDeDescargo.getDesTipoDescargo();
            long idDeinTiposDesc = tipoDeDescargo.getIdDeinTiposDesc();
            // For id 7 the condition ends with a tab and AND NOT ID_DEIN_TIPOS_DESC = 7, so only
            // other rows with the same pair raise DescActFisRepeated and saving a record unchanged
            // passes.
            String sWhere = new StringBuilder().append("COD_ACT_FISICO = '").append(escapeLiteral(codActFisico)).append("' AND DES_TIPO_DESCARGO = '").append(escapeLiteral(desTipoDescargo)).append("'").append("\tAND NOT ID_DEIN_TIPOS_DESC = ").append(idDeinTiposDesc).toString();
            Vector vSelect = CenopeDeinTiposDesc.search(header.getConn(), sWhere, "");
            if(vSelect.size() > 0)
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DescActFisRepeated"), -100L);
            // Starts from the stored row, so any field not set below, such as the associated node
            // code, keeps its current value.
            CenopeDeinTiposDesc tiposDescPersistence = CenopeDeinTiposDesc.read(header.getConn(), idDeinTiposDesc);
            tiposDescPersistence.setCodActFisico(codActFisico);
            if(tipoDeDescargo.getCodTipoDescUsu() != null)
                tiposDescPersistence.setCodTipoDescUsu(tipoDeDescargo.getCodTipoDescUsu());
            else
                tiposDescPersistence.setNullCodTipoDescUsu();
            tiposDescPersistence.setDesTipoDescargo(desTipoDescargo);
            long lIdAgrAcc = tipoDeDescargo.getIdAgrAcc();
            if(lIdAgrAcc == 0L)
                tiposDescPersistence.setNullIdAgrAcc();
            else
                tiposDescPersistence.setIdAgrAcc(lIdAgrAcc);
            long lIdAgrTarj = tipoDeDescargo.getIdAgrTarj();
            if(lIdAgrTarj == 0L)
                tiposDescPersistence.setNullIdAgrTarj();
            else
                tiposDescPersistence.setIdAgrTarj(lIdAgrTarj);
            // The caller's lock value goes into the update; a GcgcCorruptedRegisterException from
            // read or update is reported below as RegisterWasModified.
            tiposDescPersistence.setOptimistLock(tipoDeDescargo.getOptimistLock());
            tiposDescPersistence.setCodUsuarioAct((new String("")).concat(String.valueOf(header.getUser().getId())));
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            tiposDescPersistence.setFecHorActExtended(fecHorActual);
            bModificado = tiposDescPersistence.update(header.getConn());
        }
        catch(SQLException e)
        {
            errores = (new Object[] {
                e.toString()
            });
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch(GcgcCorruptedRegisterException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
        }
        catch(GcqsQuerySystemException e)
        {
            errores = (new Object[] {
                e.toString()
            });
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        return bModificado;
    }

    /**
     * Returns what delete reports. The record is not read first, so the caller's id, lock and
     * group ids are used exactly as given.
     */
    public boolean deleteTiposDesc(CenOpeRqHeaderData header, CenOpeDeinTiposDescData tipoDeDescargo, ResourceBundle errorBundle)
        throws BusinessRuleException
    {
        boolean bBorrado = false;
        Object errores[] = null;
        long lIdAgrAcc = 0L;
        long lIdAgrTarj = 0L;
        String sWhere = "";
        String sPersistenceClassName = "";
        try
        {
            CenopeDeinTiposDesc persistencia = new CenopeDeinTiposDesc();
            persistencia.setIdDeinTiposDesc(tipoDeDescargo.getIdDeinTiposDesc());
            persistencia.setOptimistLock(tipoDeDescargo.getOptimistLock());
            lIdAgrAcc = tipoDeDescargo.getIdAgrAcc();
            if(lIdAgrAcc == 0L)
                persistencia.setNullIdAgrAcc();
            else
                persistencia.setIdAgrAcc(lIdAgrAcc);
            lIdAgrTarj = tipoDeDescargo.getIdAgrTarj();
            if(lIdAgrTarj == 0L)
                persistencia.setNullIdAgrTarj();
            else
                persistencia.setIdAgrTarj(lIdAgrTarj);
            // The id is compared as a quoted text literal, for example id_dein_tipos_desc='7'.
            sWhere = (new StringBuilder()).append(" id_dein_tipos_desc='").append(tipoDeDescargo.getIdDeinTiposDesc()).append("'").toString();
            Vector vDescargos = CenopeDeinDescargos.search(header.getConn(), sWhere, "");
            // Any dependent CenopeDeinDescargos row stops the whole deletion before anything is
            // removed.
            if(vDescargos.size() > 0)
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegisterAssociated"), -100L);
            // Only positive group ids lead to a delete, so 0 or a negative value skips this step.
            // Group rows are removed first and the type record last.
            if(lIdAgrAcc > 0L)
            {
                sWhere = "ID_AGR_ACC = " + lIdAgrAcc;
                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeDeinAgrAcc";
                // The persistence class is named by a string, so renaming or moving
                // CenopeDeinAgrAcc means changing this literal too; the same holds for
                // CenopeDeinAgrTarj below.
                CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
            }
            if(lIdAgrTarj > 0L)
            {
                sWhere = "ID_AGR_TARJ = " + lIdAgrTarj;
                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeDeinAgrTarj";
                CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
            }
            bBorrado = persistencia.delete(header.getConn());
        }
        catch(SQLException e)
        {
            errores = (new Object[] {
                e.toString()
            });
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch(GcgcCorruptedRegisterException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
        }
        catch(CenOpeClassMethodBadUseException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            // This exception is reported as TableAccessError rather than as a database error.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100L);
        }
        return bBorrado;
    }
}
