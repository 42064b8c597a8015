/*
 * Checks that a formula code exists, that it belongs to the module code given by CenCeiShared, and
 * that every parameter reference embedded in its SQL text belongs to the element sequence the
 * caller supplies. validateFor runs two formula lookups and then passes the SQL text to findParam.
 * findParam walks each prefixed reference and resolves it against one of four parameter tables.
 * Both methods write into one three-slot array: slot 0 holds a Long status, slot 1 a bundle
 * message and slot 2 a detail value. On a reference failure findParam fills slots 0 and 2, and
 * validateFor adds slot 1.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtFor;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import java.sql.SQLException;
import java.util.Vector;

public class CenOpeCeiGruValForHelper{

    private static final String _KEY_DATABASE_ERROR =
        "ErrorWhileOperatingDatabase";

    /**
     * Business code attached to every SQLException that validateFor converts.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;

    private static final String _PARAM_DOES_NOT_EXIST = 
      "CeiParamDoesNotExistForGroup";

    private static final String _FORMULE_DOES_NOT_EXIST_FOR_CEI =
      "CeiFormuleDoesNotExistForCei";

    private static final String _FORMULE_DOES_NOT_EXIST =
      "CeiFormuleDoesNotExist";

    private static final String _NO_ERROR = "CeiNoError";

    /**
     * Status values in slot 0 are 0 for success with a null detail, 1 for no formula with that
     * code (detail is the code as text), 2 for a formula that exists but not under the module
     * (detail is its description), and 3 or 4 when findParam finds a reference to another element
     * sequence.
     */
    public static Object[] validateFor(CenOpeRqHeaderData pCenOpeRqHeaderData,
                                       long idSecEle, long codFor)
      throws CenBusinessRuleException{

      Object[] result = new Object[3];

      try{
        CenbdtFor pCenbdtFor = null;

        String stWhere = "COD_FOR = " + codFor;
        Vector vFor = CenbdtFor.search(pCenOpeRqHeaderData.getConn(), 
          stWhere, null);
        if(vFor.size() > 0){
          pCenbdtFor = (CenbdtFor)vFor.get(0);
          String desFor = pCenbdtFor.getDesFor();

          // Repeats the same code with the module filter added, and only the first row of each
          // search is used.
          long codForMod = CenCeiShared.getCodForModCei();
          stWhere = "COD_FOR = " + codFor + " AND COD_FOR_MOD = " +
           codForMod;
          vFor =  CenbdtFor.search(pCenOpeRqHeaderData.getConn(), 
            stWhere, null);
          if(vFor.size() > 0){
            String forDesIdiSqlBeginPar = CenCeiShared.getForDesIdiSqlBeginPar();
            pCenbdtFor = 
              (CenbdtFor)vFor.get(0);
            String desIdiSql = pCenbdtFor.getDesIdiSql();

            boolean parExists = findParam(pCenOpeRqHeaderData, result, desIdiSql, 
              forDesIdiSqlBeginPar, idSecEle);
            // Slots 0 and 2 were already set by findParam, so only the message is added here.
            if(!parExists){
              result[1] = pCenOpeRqHeaderData.getErrBundle().getString(
                _PARAM_DOES_NOT_EXIST);
            }
            else {
              result[0] = new Long(0L);
              result[1] = pCenOpeRqHeaderData.getErrBundle().getString(
                _NO_ERROR);
              result[2] = null;
            }
          }
          else {
            result[0] = new Long(2L);
            result[1] = pCenOpeRqHeaderData.getErrBundle().getString(
              _FORMULE_DOES_NOT_EXIST_FOR_CEI);
              result[2] = desFor;
          }
        }
        else {
          result[0] = new Long(1L);
          result[1] = pCenOpeRqHeaderData.getErrBundle().getString(
            _FORMULE_DOES_NOT_EXIST);
          result[2] = new Long(codFor).toString();
        }
      }
      catch(SQLException e){
        e.printStackTrace();

        // The database message fills the bundle template before the exception is rethrown as a
        // business rule exception with code -100.
        String MESSAGE = String_helper.format(
          pCenOpeRqHeaderData.getErrBundle().getString(_KEY_DATABASE_ERROR),
          e.getMessage(), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(
          e,
          _ERROR_BUSINESS_CODE,
          _KEY_DATABASE_ERROR,
          MESSAGE);
      }

      return result;
    }

    /**
     * Returns true when every reference matches idSecEleXML, and also when the text holds no
     * prefix at all.
     */
    private static boolean findParam(
    		CenOpeRqHeaderData pCenOpeRqHeaderData,
            Object[] result, String desIdiSql, String forDesIdiSqlBegin,
            long idSecEleXML)
      throws CenBusinessRuleException, SQLException{

      boolean paramCorrect = true;
      int forDesIdiSqlBeginSize = forDesIdiSqlBegin.length();
      // With a prefix of length 2, the first window compares characters 0 and 1.
      int indIni = 0, indEnd = indIni + forDesIdiSqlBeginSize;
      Vector vPar = null;
      
      // Because the bound is strict, a prefix ending at the last character is never tested, and a
      // match always has text after it.
      while(indEnd < desIdiSql.length() && paramCorrect){
        if(forDesIdiSqlBegin.equals(desIdiSql.substring(indIni, indEnd))){
          // A match must be followed by a class code, a comma, a numeric id and another comma. For
          // example, with a prefix of length 2 found at 5 and commas at 9 and 12, the class code
          // is characters 7 to 8 and the id is characters 10 to 11.
          int firstComma = desIdiSql.indexOf(",", indEnd);
          String stCodParCla = desIdiSql.substring(indEnd, firstComma);
          int secondComma = desIdiSql.indexOf(",", firstComma + 1);
          String stIdPar = desIdiSql.substring(firstComma + 1, secondComma);
          long idPar = new Long(stIdPar.toString()).longValue();
          // Both values stay 0 when the class code matches none of the four kinds or no row is
          // found, so the comparison below then tests the caller's id against 0.
          long idSecEleBD = 0;
          long idParGen = 0;

          if(stCodParCla.equals(CenCeiShared.getCodEleClaConfig())){
            vPar = CenopeCeiParCon.search(pCenOpeRqHeaderData.getConn(), 
              "ID_PAR_CON = " + idPar, null);
            if(vPar.size() > 0){
              CenopeCeiParCon pCenopeCeiParCon = (CenopeCeiParCon)vPar.get(0);
              idSecEleBD = pCenopeCeiParCon.getIdSecuencialElementos();
              idParGen = pCenopeCeiParCon.getIdParGen();
            }
          }
          else if(stCodParCla.equals(CenCeiShared.getCodEleClaInput())){
            vPar = CenopeCeiParInp.search(pCenOpeRqHeaderData.getConn(), 
              "ID_PAR_INP = " + idPar, null);
            if(vPar.size() > 0){
              CenopeCeiParInp pCenopeCeiParInp = (CenopeCeiParInp)vPar.get(0);
              idSecEleBD = pCenopeCeiParInp.getIdSecuencialElementos();
              idParGen = pCenopeCeiParInp.getIdParGen();
            }
          }
          else if(stCodParCla.equals(CenCeiShared.getCodEleClaOutput())){
            vPar = CenopeCeiParOut.search(pCenOpeRqHeaderData.getConn(),
              "ID_PAR_OUT = " + idPar, null);
            if(vPar.size() > 0){
              CenopeCeiParOut pCenopeCeiParOut = (CenopeCeiParOut)vPar.get(0);
              idSecEleBD = pCenopeCeiParOut.getIdSecuencialElementos();
              idParGen = pCenopeCeiParOut.getIdParGen();
            }
          }
          else if(stCodParCla.equals(CenCeiShared.getCodEleClaTemporal())){
            vPar = CenopeCeiParTem.search(pCenOpeRqHeaderData.getConn(), 
              "ID_PAR_TEM = " + idPar, null);
            if(vPar.size() > 0){
              CenopeCeiParTem pCenopeCeiParTem = (CenopeCeiParTem)vPar.get(0);
              idSecEleBD = pCenopeCeiParTem.getIdSecuencialElementos();
              idParGen = pCenopeCeiParTem.getIdParGen();
            }
          }

          if(idSecEleBD == idSecEleXML){
            // Resumes at the next prefix after the second comma. When none is left, indexOf gives
            // -1 and indEnd is set to the length so the loop stops.
            indIni = desIdiSql.indexOf(forDesIdiSqlBegin, secondComma);
            indEnd = indIni + forDesIdiSqlBeginSize;
            if(indIni < 0){
              indEnd = desIdiSql.length();
            }
          }
          else{
            // On a mismatch, reports the general parameter's code with status 4 if its row exists,
            // or else the raw id with status 3, and then stops scanning.
            Vector vParGen = CenopeCeiParGen.search(pCenOpeRqHeaderData.getConn(), 
              "ID_PAR_GEN = " + idParGen, null);
            if(vParGen.size() > 0){
              CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen)vParGen.get(0);
              String codParGen = pCenopeCeiParGen.getCodParGen();
              result[0] = new Long(4L);
              result[2] = codParGen;
            }
            else{
              result[0] = new Long(3L);
              result[2] = new Long(idPar);
            }
            paramCorrect = false;
          }

        }
        else{
          // No prefix starts here, so the window slides one character to the right.
          indIni++;
          indEnd = indIni + forDesIdiSqlBeginSize;
        }
      }

      return paramCorrect;
    }

}
