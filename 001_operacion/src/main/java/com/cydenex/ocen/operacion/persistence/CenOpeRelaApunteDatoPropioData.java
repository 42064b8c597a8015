/*
 * Holds one custom-data value attached to an apunte of a relation, and turns request registers
 * into that value plus a readable line of text. Each request-type constructor copies the
 * register's id and value, and some also append "Field: value unit." to the desApunte of the
 * CenOpeRelaApuntesData passed in. Calling them once per register, in turn, builds the apunte text
 * in that order. The richer constructors choose how to render the value from the type code of the
 * CenopeRelaDatosPropios row. Every column keeps a Null flag and a Modified flag, which its
 * setters maintain.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtValoresEnumerados;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCambioEstadoEvActRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaUpdateApuntesRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.SQLException;

public class CenOpeRelaApunteDatoPropioData {
    /**
     * Each column below comes with a Null flag and a Modified flag: a plain setter sets Modified
     * and clears Null, while a setNull method zeroes or nulls the value and sets both.
     */
    private long idRelaDatosPropios;
    private boolean idRelaDatosPropiosNull = false;
    private boolean idRelaDatosPropiosModified = false;

    private long idRelaApuntes;
    private boolean idRelaApuntesNull = false;
    private boolean idRelaApuntesModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = false;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = false;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = false;
    private boolean optimistLockModified = false;

    private String desValor;
    private boolean desValorNull = false;
    private boolean desValorModified = false;


    public CenOpeRelaApunteDatoPropioData() {

    }

    /**
     * Copies only the id and the raw value from an insert register; the apunte text is left alone.
     */
    public CenOpeRelaApunteDatoPropioData(ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.DatoPropioList.DatoPropioReg datoPropioReg) throws InvalidRequest {
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());
    }

    public CenOpeRelaApunteDatoPropioData(CenOpeRelaApuntesData _relaApuntes, ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.DatoPropioList.DatoPropioReg datoPropioReg) throws InvalidRequest {
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());

        // Text is added only when the register asks for it (indDescripcion 1) and has a non-empty
        // value; otherwise only the id and value are stored.
        if (datoPropioReg.getIndDescripcion() == 1 && datoPropioReg.getDesValor().compareTo("")!=0) {
            StringBuffer desApunte = new StringBuffer();
            // Every entry, the first one included, starts with a CR-LF break, and the value is the
            // raw one, not formatted by type: "Peso" with value "12" and unit "kg" appends
            // "\r\nPeso: 12 kg." after the apunte's current text.
            desApunte.append("\r\n"+datoPropioReg.getDesCampoPropio() + ": " + datoPropioReg.getDesValor());
            
            if (datoPropioReg.getDesUnidad().compareTo("")!=0) {
                String lsDesUnidad = datoPropioReg.getDesUnidad();
                // Units shorter than 20 characters are used as given; at 20 or more the cut and
                // trim apply, and trim also drops leading spaces.
                if (lsDesUnidad.length() >= 20) {
                    // Si tiene mas de 20 se cogen 20 y se quitan, si quedan, los espacios del final...                     
                    lsDesUnidad = lsDesUnidad.substring(0, 20).trim();
                }
                desApunte.append(" "+lsDesUnidad);
            }
            // El punto final...
            desApunte.append( "." );

            // Appends to the shared apunte object, so the order of constructor calls fixes the
            // order of the lines.
            _relaApuntes.setDesApunte(_relaApuntes.getDesApunte() + desApunte.toString());
        }
    }


    /**
     * Insert variant that formats the value by the field's type before appending it. A non-null
     * codRela replaces only the stored value; the test and the text below still read the
     * register's own value. errorBundle must be a CenOpeResourceBundle, because the BOO branch
     * casts it.
     */
    public CenOpeRelaApunteDatoPropioData(CenOpeRelaApuntesData _relaApuntes, ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.DatoPropioList.DatoPropioReg datoPropioReg, 
                                          CenopeRelaDatosPropios datoPropioDB, CenbdtValoresEnumerados valEnumBD, 
                                          java.util.ResourceBundle errorBundle, String codRela,
                                          String strElem, String strUserName, String strDesQuery) throws InvalidRequest, CenBusinessRuleException, SQLException {
    
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        if (codRela != null) {
            setDesValor(codRela);
        } else {
            setDesValor(datoPropioReg.getDesValor());
        }

        if (datoPropioReg.getIndDescripcion() == 1 && datoPropioReg.getDesValor().compareTo("")!=0) {
            StringBuffer desApunte = new StringBuffer();
            String sDesValor = new String("");

            // Picks the display text by type code. BOO maps "1" to the bundle's yes literal and
            // anything else to its no literal. ENU uses the enumerated value's getValor when one
            // was given. PER and QUERY use the user name or the query text, but only when that
            // argument is not null. Any other case, or a missing lookup, falls back to the raw
            // value.
            if ( datoPropioDB.getCodTipoCampo().compareTo("BOO") == 0) {
                if (datoPropioReg.getDesValor() != null) {
                    if (datoPropioReg.getDesValor().compareTo("1") == 0) {
                        sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralSi");
                    } else {
                        sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralNo");
                    }
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("DAT") == 0) {
                // Input must match "yyyyMMdd HHmmss" and is shown as "dd/MM/yyyy HH:mm", which
                // drops the seconds; a value that fails to parse is shown unchanged.
                java.text.SimpleDateFormat TimeFormat = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");
                java.text.SimpleDateFormat TimeFormatFinal = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm");
                try {
                    java.util.Date dFecha = TimeFormat.parse(datoPropioReg.getDesValor());
                    sDesValor = TimeFormatFinal.format(dFecha);
                } catch (java.text.ParseException e) {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("ENU")==0) {
                if( valEnumBD != null) {
                    sDesValor = valEnumBD.getValor();
                } else {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("PER")==0 
                        && strUserName != null) {
                sDesValor = strUserName;
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("QUERY")==0 
                	&& strDesQuery!= null) {
            	sDesValor = strDesQuery;
            } else {
                sDesValor = datoPropioReg.getDesValor();
            }
            
            // Si el tipo dato es de tipo link-ElementosPadres
            if (datoPropioDB.getCodTipoCampo().equals(CenOpeShared.getOpeTipoDatoLinkElementos()) ) {
            	desApunte.append(datoPropioReg.getDesCampoPropio() + ": " + strElem);
            } else {
            	desApunte.append(datoPropioReg.getDesCampoPropio() + ": " + sDesValor);
            }
            // Same unit handling as the plain insert constructor: the first 20 characters,
            // trimmed, when the unit is 20 or longer.
            if (datoPropioReg.getDesUnidad().compareTo("")!=0) {
                String lsDesUnidad = datoPropioReg.getDesUnidad();
                if (lsDesUnidad.length() >= 20) {
                    // Si tiene mas de 20 se cogen 20 y se quitan, si quedan, los espacios del final...                     
                    lsDesUnidad = lsDesUnidad.substring(0, 20).trim();
                }
                desApunte.append(" "+lsDesUnidad);
            }

            // El punto final...
            desApunte.append( "." );

            // Unlike the plain insert constructor, a break goes only between entries, none before
            // the first. Its form comes from CenOpeShared's setting: "\n" when true, "\r\n"
            // otherwise.
            if (_relaApuntes.getDesApunte()!=null && _relaApuntes.getDesApunte().compareTo("")!=0) {
                // Si no es el primer dato, se pone un salto de linea...
                // Segun la propiedad de salto de linea se usa "\n" o "\r\n".
                if (CenOpeShared.getOpeRelaSaltoLinea()) {
                    _relaApuntes.setDesApunte(new String(_relaApuntes.getDesApunte() + "\n"));
                } else {
                    _relaApuntes.setDesApunte(new String(_relaApuntes.getDesApunte() + "\r\n"));
                }
            }
            // Appended after any separator, so this entry becomes the end of the apunte text.
            _relaApuntes.setDesApunte(new String(_relaApuntes.getDesApunte() + desApunte.toString()));
        }
    }


    /** CONSTRUCTOR PARA EL CAMBIO DE ESTADO DE UN EVENTO/ACTUACION.
     *  A diferencia de los otros constructores, no modifica el apunte de la relacion. */
    public CenOpeRelaApunteDatoPropioData(ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg.DatoPropioList.DatoPropioReg datoPropioReg, CenopeRelaDatosPropios datoPropioDB, 
                                          CenbdtValoresEnumerados valEnumBD, 
                                          java.util.ResourceBundle errorBundle) throws InvalidRequest {
        // Keeps the register's id and value, the only state this object takes from a state-change
        // register.
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());

        if (datoPropioReg.getIndDescripcion() == 1 && datoPropioReg.getDesValor().compareTo("")!=0) {
            StringBuffer desApunte = new StringBuffer();
            String sDesValor = new String("");

            // Same type mapping as the insert constructor, minus the PER, QUERY and link-elements
            // cases; those types fall through to the raw value here.
            if ( datoPropioDB.getCodTipoCampo().compareTo("BOO") == 0) {
                if (datoPropioReg.getDesValor() != null) {
                    if (datoPropioReg.getDesValor().compareTo("1") == 0) {
                        sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralSi");
                    } else {
                        sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralNo");
                    }
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("DAT") == 0) {
                java.text.SimpleDateFormat TimeFormat = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");
                java.text.SimpleDateFormat TimeFormatFinal = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm");
                try {
                    java.util.Date dFecha = TimeFormat.parse(datoPropioReg.getDesValor());
                    sDesValor = TimeFormatFinal.format(dFecha);
                } catch (java.text.ParseException e) {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("ENU")==0) {
                if( valEnumBD != null) {
                    sDesValor = valEnumBD.getValor();
                } else {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else {
                sDesValor = datoPropioReg.getDesValor();
            }
            desApunte.append(datoPropioReg.getDesCampoPropio() + ": " + sDesValor);
            if (datoPropioReg.getDesUnidad().compareTo("")!=0) {
                String lsDesUnidad = datoPropioReg.getDesUnidad();
                if (lsDesUnidad.length() >= 20) {
                    // Si tiene mas de 20 se cogen 20 y se quitan, si quedan, los espacios del final...                     
                    lsDesUnidad = lsDesUnidad.substring(0, 20).trim();
                }
                desApunte.append(" "+lsDesUnidad);
            }
            // El punto final...
            desApunte.append( "." );
        }
    }


    /**
     * Update-request twin of the plain insert constructor: the same CR-LF prefix goes before every
     * entry, and the value is shown raw.
     */
    public CenOpeRelaApunteDatoPropioData(CenOpeRelaApuntesData _relaApuntes, ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg datoPropioReg) throws InvalidRequest {
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());

        if (datoPropioReg.getIndDescripcion() == 1 && datoPropioReg.getDesValor().compareTo("")!=0) {
            StringBuffer desApunte = new StringBuffer();
            desApunte.append("\r\n"+datoPropioReg.getDesCampoPropio() + ": " + datoPropioReg.getDesValor());

            if (datoPropioReg.getDesUnidad().compareTo("")!=0) {
                String lsDesUnidad = datoPropioReg.getDesUnidad();
                if (lsDesUnidad.length() >= 20) {
                    // Si tiene mas de 20 se cogen 20 y se quitan, si quedan, los espacios del final...                     
                    lsDesUnidad = lsDesUnidad.substring(0, 20).trim();
                }
                desApunte.append(" "+lsDesUnidad);
            }
            // El punto final...
            desApunte.append( "." );

            _relaApuntes.setDesApunte(_relaApuntes.getDesApunte() + desApunte.toString());
        }
    }


    /**
     * Update variant that formats the value by type before appending it to the apunte.
     */
    public CenOpeRelaApunteDatoPropioData(CenOpeRelaApuntesData _relaApuntes, ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg datoPropioReg, 
                                          CenopeRelaDatosPropios datoPropioDB, CenbdtValoresEnumerados valEnumBD) throws InvalidRequest {
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());

        if (datoPropioReg.getIndDescripcion() == 1 && datoPropioReg.getDesValor().compareTo("")!=0) {
            StringBuffer desApunte = new StringBuffer();
            String sDesValor = new String("");

            if ( datoPropioDB.getCodTipoCampo().compareTo("BOO") == 0) {
                if (datoPropioReg.getDesValor() != null) {
                    if (datoPropioReg.getDesValor().compareTo("1") == 0) {
                        // Booleans get fixed SI/NO literals here, instead of the resource bundle
                        // used by the insert and state-change constructors.
                        sDesValor = new String("SI");
                    } else {
                        sDesValor = new String("NO");
                    }
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("DAT") == 0) {
                java.text.SimpleDateFormat TimeFormat = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");
                java.text.SimpleDateFormat TimeFormatFinal = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm");
                try {
                    java.util.Date dFecha = TimeFormat.parse(datoPropioReg.getDesValor());
                    sDesValor = TimeFormatFinal.format(dFecha);
                } catch (java.text.ParseException e) {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else if ( datoPropioDB.getCodTipoCampo().compareTo("ENU")==0) {
                if( valEnumBD != null) {
                    sDesValor = valEnumBD.getValor();
                } else {
                    sDesValor = datoPropioReg.getDesValor();
                }
            } else {
                sDesValor = datoPropioReg.getDesValor();
            }
            desApunte.append(datoPropioReg.getDesCampoPropio() + ": " + sDesValor);
            if (datoPropioReg.getDesUnidad().compareTo("")!=0) {
                String lsDesUnidad = datoPropioReg.getDesUnidad();
                if (lsDesUnidad.length() >= 20) {
                    // Si tiene mas de 20 se cogen 20 y se quitan, si quedan, los espacios del final...                     
                    lsDesUnidad = lsDesUnidad.substring(0, 20).trim();
                }
                desApunte.append(" "+lsDesUnidad);
            }

            // El punto final...
            desApunte.append( "." );

            // The break goes only between entries and is always CR-LF, unlike the configurable
            // break of the insert constructor.
            if (_relaApuntes.getDesApunte()!=null && _relaApuntes.getDesApunte().compareTo("")!=0) {
                _relaApuntes.setDesApunte(new String(_relaApuntes.getDesApunte() + "\r\n"));
            }
            _relaApuntes.setDesApunte(new String(_relaApuntes.getDesApunte() + desApunte.toString()));
        }
    }


    /**
     * Copies only the id and the value from an update register, without touching any apunte.
     */
    public CenOpeRelaApunteDatoPropioData(ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg datoPropioReg) throws InvalidRequest {
        setIdRelaDatosPropios(datoPropioReg.getIdRelaDatosPropios());
        setDesValor(datoPropioReg.getDesValor());
    }


    public long getIdRelaDatosPropios() {
        return idRelaDatosPropios;
    }

    public void setIdRelaDatosPropios(long _idRelaDatosPropios) {
        this.idRelaDatosPropios = _idRelaDatosPropios;
        this.idRelaDatosPropiosModified = true;
        this.idRelaDatosPropiosNull = false;
    }

    /**
     * Zeroes the id and sets the Null flag; the getter then returns 0, the same as a real id of 0.
     */
    public void setNullIdRelaDatosPropios() {
        this.idRelaDatosPropios = 0;
        this.idRelaDatosPropiosModified = true;
        this.idRelaDatosPropiosNull = true;
    }

    public long getIdRelaApuntes() {
        return idRelaApuntes;
    }

    public void setIdRelaApuntes(long _idRelaApuntes) {
        this.idRelaApuntes = _idRelaApuntes;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = false;
    }

    public void setNullIdRelaApuntes() {
        this.idRelaApuntes = 0;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = true;
    }

    /**
     * Returns "" for both a Java null and the literal text "null", so callers never see either.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) return "";
        if (codUsuarioAct.compareTo("null")==0) return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Stores the date after passing it through SQLLanguageHelper.simpleDateWithoutTime, whereas
     * setFecHorActExtended below stores it exactly as given.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Maps null and the text "null" to "", so a value cleared with setNullDesValor reads back as
     * empty.
     */
    public String getDesValor() {
        if (desValor == null) return "";
        if (desValor.compareTo("null")==0) return "";
        return desValor;
    }

    public void setDesValor(String _desValor) {
        this.desValor = _desValor;
        this.desValorModified = true;
        this.desValorNull = false;
    }

    public void setNullDesValor() {
        this.desValor = null;
        this.desValorModified = true;
        this.desValorNull = true;
    }

}
