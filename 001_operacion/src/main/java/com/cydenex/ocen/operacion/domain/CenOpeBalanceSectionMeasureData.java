/*
 * Carries one row describing a measure within a balance section, loaded from a JDBC ResultSet. The
 * row holds a section, two further identifiers with names, two measure codes, a level and a
 * decimal precision. Each value has a companion null flag. Numeric setters clear the flag, setNull
 * methods zero the value and raise the flag, string setters derive the flag from whether the
 * argument is null, and loadResultSet sets it from wasNull. Numeric getters return 0 for a null
 * column, so callers need the isNull methods to tell a real zero from a missing value.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class CenOpeBalanceSectionMeasureData
                                          
{
    //~ Constructors -----------------------------------------------------------

        /**
         * Creates a new CenOpeBalanceSectionMeasureData object.
         */
        public CenOpeBalanceSectionMeasureData(){
        }

    //~ Methods ----------------------------------------------------------------

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Returns 0 both for a stored zero and for a null id; isNullIdSection tells the two apart.
     */
    public long getIdSection(){
            return (_idSection);
        }

    public void setIdSection(long idSection){
            _idSection = idSection;
            _idSectionNull = false;
        }

    public void setNullIdSection(){
            _idSection = 0;
            _idSectionNull = true;
        }

    public boolean isNullIdSection(){
            return (_idSectionNull);
        }

    /**
     * Both a Java null and the literal text "null" come back as an empty string, so callers never
     * receive null. The null flag still reflects only a Java null.
     */
    public String getSectionName(){
            String strSectionName = _sectionName;
            if (strSectionName == null) {
                    strSectionName = "";
                } else if ("null".equals(strSectionName)) {
                    	strSectionName = "";
                } 
            return (strSectionName);
        }

    /**
     * The flag follows the argument, so setSectionName("null") leaves the flag false even though
     * getSectionName then returns an empty string.
     */
    public void setSectionName(String sectionName){
            _sectionName = sectionName;
            _sectionNameNull = _sectionName == null;
        }

    public void setNullSectionName(){
            _sectionName = null;
            _sectionNameNull = true;
        }

    public boolean isNullSectionName(){
            return (_sectionNameNull);
        }

    /**
     * The identifier and name accessors for the next two levels follow the same rules as the
     * section pair: 0 for a null id, and an empty string for a null or "null" name.
     */
    public long getIdTr(){
            return (_idTr);
        }

    public void setIdTr(long idTr){
            _idTr = idTr;
            _idTrNull = false;
        }

    public void setNullIdTr(){
            _idTr = 0;
            _idTrNull = true;
        }

    public boolean isNullIdTr(){
            return (_idTrNull);
        }

    public String getTrName(){
            String strTrName = _trName;
            if (strTrName == null) {
                    strTrName = "";
                } else if ("null".equals(strTrName)) {
                    	strTrName = "";
                } 
            return (strTrName);
        }

    public void setTrName(String trName){
            _trName = trName;
            _trNameNull = _trName == null;
        }

    public void setNullTrName(){
            _trName = null;
            _trNameNull = true;
        }

    public boolean isNullTrName(){
            return (_trNameNull);
        }

    public long getIdTd(){
            return (_idTd);
        }

    public void setIdTd(long idTd){
            _idTd = idTd;
            _idTdNull = false;
        }

    public void setNullIdTd(){
            _idTd = 0;
            _idTdNull = true;
        }

    public boolean isNullIdTd(){
            return (_idTdNull);
        }

    public String getTdName(){
            String strTdName = _tdName;
            if (strTdName == null) {
                    strTdName = "";
                } else if ("null".equals(strTdName)) {
                    	strTdName = "";
                } 
            return (strTdName);
        }

    public void setTdName(String tdName){
            _tdName = tdName;
            _tdNameNull = _tdName == null;
        }

    public void setNullTdName(){
            _tdName = null;
            _tdNameNull = true;
        }

    public boolean isNullTdName(){
            return (_tdNameNull);
        }

    /**
     * The measure code accessors likewise return 0 when the code is null and rely on the flag to
     * mark the difference.
     */
    public long getCodMeasure(){
            return (_codMeasure);
        }

    public void setCodMeasure(long codMeasure){
            _codMeasure = codMeasure;
            _codMeasureNull = false;
        }

    public void setNullCodMeasure(){
            _codMeasure = 0;
            _codMeasureNull = true;
        }

    public boolean isNullCodMeasure(){
            return (_codMeasureNull);
        }

    public long getCodForMeasure(){
            return (_codForMeasure);
        }

    public void setCodForMeasure(long codForMeasure){
            _codForMeasure = codForMeasure;
            _codForMeasureNull = false;
        }

    public void setNullCodForMeasure(){
            _codForMeasure = 0;
            _codForMeasureNull = true;
        }

    public boolean isNullCodForMeasure(){
            return (_codForMeasureNull);
        }

    public long getLevelMeasure(){
            return (_levelMeasure);
        }

    public void setLevelMeasure(long levelMeasure){
            _levelMeasure = levelMeasure;
            _levelMeasureNull = false;
        }

    public void setNullLevelMeasure(){
            _levelMeasure = 0;
            _levelMeasureNull = true;
        }

    public boolean isNullLevelMeasure(){
            return (_levelMeasureNull);
        }

    /**
     * A null precision reads as 0, the same as zero decimal places, so check
     * isNullDecimalNumberPrecision to distinguish the two.
     */
    public long getDecimalNumberPrecision(){
            return (_decimalNumberPrecision);
        }

    public void setDecimalNumberPrecision(long decimalNumberPrecision){
            _decimalNumberPrecision = decimalNumberPrecision;
            _decimalNumberPrecisionNull = false;
        }

    public void setNullDecimalNumberPrecision(){
            _decimalNumberPrecision = 0;
            _decimalNumberPrecisionNull = true;
        }

    public boolean isNullDecimalNumberPrecision(){
            return (_decimalNumberPrecisionNull);
        }

        /**
         * Lectura de un registro de la consulta en el ResultSet correspondiente.
         *
         * @param   _rs             ResultSet asociado con la consulta a la base de
         *                          datos.
         */
        public void loadResultSet(ResultSet _rs)
            throws SQLException
    {
            // Each wasNull call must come directly after the get it refers to, since JDBC reports
            // only the most recently read column. For a SQL NULL, getLong yields 0 and getString
            // yields null.
            _idSection = _rs.getLong("ID_SECTION");
            _idSectionNull = _rs.wasNull();
            _sectionName = _rs.getString("SECTION_NAME");
            _sectionNameNull = _rs.wasNull();
            _idTd = _rs.getLong("ID_TD");
            _idTdNull = _rs.wasNull();
            _tdName = _rs.getString("TD_NAME");
            _tdNameNull = _rs.wasNull();
            _idTr = _rs.getLong("ID_TR");
            _idTrNull = _rs.wasNull();
            _trName = _rs.getString("TR_NAME");
            _trNameNull = _rs.wasNull();
            _codMeasure = _rs.getLong("COD_MEASURE");
            _codMeasureNull = _rs.wasNull();
            _codForMeasure = _rs.getLong("COD_FOR_MEASURE");
            _codForMeasureNull = _rs.wasNull();
            // The level comes from the LEVEL_FOR_MEASURE column.
            _levelMeasure = _rs.getLong("LEVEL_FOR_MEASURE");
            _levelMeasureNull = _rs.wasNull();
            _decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
            _decimalNumberPrecisionNull = _rs.wasNull();
        }

    //~ Instance fields --------------------------------------------------------

            private long _idSection = 0;
            /**
             * All flags start true, so a newly constructed object reports every field as null
             * until that field is set or loaded.
             */
            private boolean _idSectionNull = true;
            private String _sectionName = null;
            private boolean _sectionNameNull = true;
            private long _idTr = 0;
            private boolean _idTrNull = true;
            private String _trName = null;
            private boolean _trNameNull = true;
            private long _idTd = 0;
            private boolean _idTdNull = true;
            private String _tdName = null;
            private boolean _tdNameNull = true;
            private long _codMeasure = 0;
            private boolean _codMeasureNull = true;
            private long _codForMeasure = 0;
            private boolean _codForMeasureNull = true;
            private long _levelMeasure = 0;
            private boolean _levelMeasureNull = true;
            private long _decimalNumberPrecision = 0;
            private boolean _decimalNumberPrecisionNull = true;
        }
