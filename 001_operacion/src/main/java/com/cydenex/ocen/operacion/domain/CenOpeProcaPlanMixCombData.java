/*
 * Plain holder for one entry of a group's mix list: a subtype code with a long and a short
 * description, a second code with its description, and four Double values. Every field starts null
 * and the setters store values unchecked, so nothing here keeps the Double values in any range or
 * makes them add up to any total.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpeProcaPlanMixCombData {
    private Long _codSubTipoComb = null;
    private String _desSubTipoComb = null;
    private String _desCortSubtipo= null;
    private Long _codCombustible = null;
    private String _descCombustible = null;
    private Double _porcLimEmision = null;
    private Double _porcUtilizOpr = null;
    private Double _porcDispCentral = null;
    private Double _porcPiano     = null;

    public Double getPorcPiano(){
      return _porcPiano;
    }
    public Long getCodSubTipoComb(){
      return _codSubTipoComb;
    }
    public Double getPorcLimEmision(){
      return _porcLimEmision;
    }   
      
    public Long getCodCombustible(){
      return _codCombustible;
    }
    public String getDescCombustible(){
      return _descCombustible;
    } 
    public Double getPorcDispCentral(){
      return _porcDispCentral;
    }
     
    public String getDesSubTipoComb(){
       return _desSubTipoComb;
    }
    public String getDesCortSubtipo(){
      return _desCortSubtipo;
    }
    public Double getPorcUtilizOpr(){
      return _porcUtilizOpr;
    }

    public void setPorcUtilizOpr(Double porcUtilizOpr){
      _porcUtilizOpr = porcUtilizOpr;
    }
    public void setPorcPiano(Double porcPiano){
       _porcPiano = porcPiano;
    } 
    /**
     * Spelled setCodSubtipoComb while the getter is getCodSubTipoComb; code that pairs accessors
     * by exact name, such as JavaBeans introspection, will not treat them as one property.
     */
    public void setCodSubtipoComb(Long subtipoComb){
      _codSubTipoComb = subtipoComb;
    }
    public void setPorcLimEmision(Double porcLimEmision){
      _porcLimEmision = porcLimEmision;
    }
    public void setCodCombustible(Long codCombustible){
      _codCombustible = codCombustible;
    }
    public void setDescCombustible(String descCombustible){
      _descCombustible = descCombustible;
    }

    public void setPorcDispCentral(Double porcDispCentral){
      _porcDispCentral = porcDispCentral;
    }

    public void setDesSubTipoComb(String desSubtipoComb){
      _desSubTipoComb = desSubtipoComb;
    }

    /**
     * Likewise, setDesCortSubTipo differs in case from getDesCortSubtipo.
     */
    public void setDesCortSubTipo(String desCortSubtipo){
      _desCortSubtipo = desCortSubtipo; 
    }
}
