package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeRelOtDesc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static checks used before deleting work orders. Each call takes and frees its own pooled
 * connection from CenOpeShared's profile.
 */
public class CenOpeDeinOtMto
{
    private static final String _STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeDeinOtMto";
    /**
     * Initial capacity of the lists and the buffer only; it is not a limit on the number of ids.
     */
    private static final int _INT_ARRAY_SIZE = 100;

    @Override
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Este metodo se utiliza para determinar la consistencia para la operacion de
     * eliminacion de ots. Retorna un conjunto de id's de ot, de ot existentes de entre
     * las que se pasaron como filtro, las cuales son consistentes para la operacion.
     * @param arrayWo ArrayList con identificadores de ot's.
     * @return ArrayList con los id's de ot's existentes, y consistentes con el mantenimiento de ot.
     * @exception SQLException
     * @exception CenBusinessRuleException
     */
    public static ArrayList allowDetelingWo(List arrayWo) throws SQLException, CenBusinessRuleException
    {
        java.util.ArrayList arrayReturn = null;

        // Returns whatever CenopeRelOtDesc.search finds for the given ids. An empty input returns
        // an empty list without touching the database.
        arrayReturn = getExistingWorkOrders(arrayWo);

        return arrayReturn;
    }
    /**
     * Este metodo se utiliza para determinar si aplica la consistencia para
     * eliminacion para una ot determinada. La existencia de descargo es
     * la condicion para evitar la eliminacion de la misma.
     * Retorna false si la ot tiene descargo y true en caso contrario.
     * @param strIdOt Identificador de la ot.
     * @return ArrayList con los resultados válidos [true, false]
     * @exception SQLException
     * @exception CenBusinessRuleException
     */
    public static ArrayList allowDetelingWo(String strIdOt) throws SQLException, CenBusinessRuleException
    {
        ArrayList alReturn = null;
        alReturn = new ArrayList(_INT_ARRAY_SIZE);

        // strIdOt must parse as a long, or NumberFormatException is thrown before any connection
        // is taken. The list always holds exactly one Boolean.
        if (otHasLockout(new Long(strIdOt).longValue())) {
            alReturn.add(new Boolean( false)); // Tiene descargo
        } else {
            alReturn.add(new Boolean(true));
        }
        return alReturn;
	}

    /**
     * MEtodo privado que busca conjunto de ot's de una lista de ot's recibidas como
     * parametro.
     * @param arrDataInput
     * @return ArrayList con los id's de ot existentes.
     * @exception SQLException
     * @exception CenBusinessRuleException
     */
    private static ArrayList getExistingWorkOrders(List arrDataInput) throws SQLException, CenBusinessRuleException
    {
        List arrayReturn = null;
        List vecIdOts = null;
        java.lang.StringBuffer strInBuf = null;
        java.sql.Connection conn = null;

        strInBuf = new StringBuffer(_INT_ARRAY_SIZE);
        arrayReturn = new ArrayList(_INT_ARRAY_SIZE);

        // With no ids no query is made, since "IN ()" would be invalid SQL.
        if(arrDataInput.size() > 0)
        {
            strInBuf = strInBuf.append("ID_OT IN (");
            // Each id is parsed as a long, so only numbers reach the SQL text; a non-numeric id
            // throws before the connection is taken. Example: ["12", " 7 "] gives "ID_OT IN (12,7)".
            strInBuf.append(Long.parseLong(arrDataInput.get(0).toString().trim()));
            int iSize = arrDataInput.size();
            for (int i = 1; i < iSize; i++){
                strInBuf.append(",");
                strInBuf.append(Long.parseLong(arrDataInput.get(i).toString().trim()));
            }
            strInBuf.append(")");
            try
            {
                conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME);
                vecIdOts = com.cydenex.ocen.operacion.persistence.CenopeRelOtDesc.search(conn, strInBuf.toString(), "");
                // A null or empty search result yields an empty list.
                if((vecIdOts != null) && (vecIdOts.size() > 0)){
                    iSize = vecIdOts.size();
                    for (int i = 0; i < iSize; i++)
                        arrayReturn.add(vecIdOts.get(i));
                }
            }
            catch(SQLException sqlExc)
            {
                throw sqlExc;
            }
            catch(CenBusinessRuleException brExc)
            {
                throw brExc;
            }
            finally{
                Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
            }
        }
        return (ArrayList)arrayReturn;
    }

    private static boolean otHasLockout(long loIdOt) throws SQLException, CenBusinessRuleException{
        boolean boResult = false;
        List vecDescargo = null;
        java.sql.Connection conn = null;
        try{
            conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME);
            // The id is a long, so the filter holds only digits, for example "ID_OT = 45".
            vecDescargo = com.cydenex.ocen.operacion.persistence.CenopeRelOtDesc.search(conn, "ID_OT = " + loIdOt, "");
            // Any matching row counts as a lockout.
            if((vecDescargo != null) && (vecDescargo.size() > 0)){
                boResult = true;
            }
        }
        catch(SQLException sqlExc){
            throw sqlExc;
        }
        catch(CenBusinessRuleException brExc){
            throw brExc;
        }
        finally{
            Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME, conn);
        }
        return boResult;
    }
}
