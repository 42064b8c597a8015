/*
 * Replaces the section rows linked to one technology and profile pair in a single transaction.
 * executeBusiness validates the request, deletes every row matching the technology code and
 * profile id, inserts one new row per section code in the request, commits, and stores a result
 * carrying Boolean.TRUE on the ExecuteObject. getResult then reads that stored object back, so it
 * must be called after executeBusiness on the same ExecuteObject. Each checked failure is turned
 * into a CenBusinessRuleException with code -100 and a message taken from the bundle by key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiRelSeccPerfil;
import com.cydenex.ocen.operacion.servlets.CenOpePadiSeccPerfilRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiSeccPerfilResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiSeccPerfilResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

public final class CenOpePadiRelSeccPerfil extends CenOpeStandardService {

    /**
     * Passed as the final formatting argument of every error message built in executeBusiness.
     */
    private static final int _INPUT = 0;
    private static final int _OUTPUT = 1;

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Trims the value and parses it as a long, so " 007 " becomes "7". Text that is not a whole
     * number throws NumberFormatException, which executeBusiness reports as InvalidXMLFormat. A
     * null value gives the bare word null.
     */
    private static String toNumericLiteral(Object value) {
        return value == null ? "null" : String.valueOf(Long.parseLong(value.toString().trim()));
    }

    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        Connection conn = object.getConnection();
        CenOpePadiSeccPerfilRequestDOMImpl req = (CenOpePadiSeccPerfilRequestDOMImpl) object.getRequest();
        CenopePadiRelSeccPerfil pCenopePadiRelSeccPefil = null;
        List lRows = null;
        String strCodSection = null;
        String sWhere = null;
        int i, iSectionNum = 0;
        try {
            // With auto-commit off, the deletes and inserts only become visible together at the
            // commit below. Anything thrown before that point leaves them to the rollback in
            // finally.
            conn.setAutoCommit(false);

            // 1. Validar datos de entrada obligatorios
            req.validateMandatoryFields();

            // 2. Borrar filas de la tabla CenopePadiRelSeccPerfil
            String codTecno = req.getCodTecno();
            // Single quotes in the technology code are doubled before it is quoted, so AB'C
            // becomes 'AB''C'. The profile id goes through toNumericLiteral, so it reaches the
            // clause only as a parsed number.
            sWhere = "COD_TECNOLOGIA = '" + (codTecno == null ? null : codTecno.replace("'", "''")) + "' AND " +
                    "ID_PERFIL = " + toNumericLiteral(req.getIdPerfil());
            // An empty order string is passed because the matching rows are only deleted.
            lRows = CenopePadiRelSeccPerfil.search(conn, sWhere, "");
            for (i = 0; i < lRows.size(); i++) {
                pCenopePadiRelSeccPefil = (CenopePadiRelSeccPerfil) lRows.get(i);
                pCenopePadiRelSeccPefil.delete(conn);
            }
            
            // 3. Insertar filas en la tabla CenopePadiRelSeccPerfil
            iSectionNum = req.getCodSectionCount();
            // With a section count of zero, the existing rows are still deleted and nothing is
            // inserted, and the empty set is committed.
            for (i = 0; i < iSectionNum; i++) {
				strCodSection = req.getCodSection(i);
				pCenopePadiRelSeccPefil = new CenopePadiRelSeccPerfil();
				// Each new row gets its id from newId on the same connection before its fields are
				// set and it is inserted.
				pCenopePadiRelSeccPefil.newId(conn);
                pCenopePadiRelSeccPefil.setCodSeccion(strCodSection);
                pCenopePadiRelSeccPefil.setIdPerfil(req.getIdPerfil());
				// Advanced attributes
				pCenopePadiRelSeccPefil.setCodUsuarioAct(new Long(req.getUser().getId()).toString());
				// The timestamp is read inside the loop, so rows inserted in one call can carry
				// slightly different times.
				pCenopePadiRelSeccPefil.setFecHorAct(new Date((new java.util.Date()).getTime()));
				// New rows start with an optimistic lock value of 1.
				pCenopePadiRelSeccPefil.setOptimistLock(1);
                pCenopePadiRelSeccPefil.setCodTecnologia(req.getCodTecno());
				pCenopePadiRelSeccPefil.insert(conn);
            }

            conn.commit();

            // 4. Crear objeto de salida
            CenOpePadiSeccPerfilResultDOMImpl res = new CenOpePadiSeccPerfilResultDOMImpl();
            res.setResult(Boolean.TRUE);
            object.setBusinessObject(res);
        } catch (MissingMandatoryFieldException e) {
            // Unlike the other handlers, this message is formatted without the exception's own
            // text.
            String strKEY = "MissingMandatoryFieldInRequestXML";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (InvalidValueFormatException e) {
            String strKEY = "InvalidXMLFormat";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    e.getMessage(),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (NumberFormatException e) {
            String strKEY = "InvalidXMLFormat";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    e.getMessage(),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (InvalidRequest e) {
            String strKEY = "InvalidXMLFormat";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    e.getMessage(),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (SQLException e) {
            String strKEY = "ErrorWhileOperatingDatabase";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    e.getMessage(),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            String strKEY = "CorruptedRegister";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } catch (InvalidResult e) {
            String strKEY = "InvalidXMLFormat";
            String strMESSAGE = String_helper.format(
                    object.getBundleValue(strKEY),
                    e.getMessage(),
                    new Integer(_INPUT));
            throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
        } finally {
            try {
                // The rollback runs on every exit. After a successful commit it has nothing
                // pending to undo, while on an error it discards the uncommitted deletes and
                // inserts. If the rollback itself fails, the exception thrown here replaces any
                // exception already propagating from the catch blocks.
                conn.rollback();
            } catch (SQLException e1) {
                String strKEY = "ErrorWhileOperatingDatabase";
                String strMESSAGE = String_helper.format(
                        object.getBundleValue(strKEY),
                        e1.getMessage(),
                        new Integer(_INPUT));
                throw new CenBusinessRuleException(-100, strKEY, strMESSAGE);
            }
        }
    }

    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        // Returns whatever executeBusiness stored with setBusinessObject, cast to the result
        // interface. That object is only set when the transaction completes.
        ICenOpePadiSeccPerfilResult result =
                (ICenOpePadiSeccPerfilResult) object.getBusinessObject();
        return result;
    }

}
