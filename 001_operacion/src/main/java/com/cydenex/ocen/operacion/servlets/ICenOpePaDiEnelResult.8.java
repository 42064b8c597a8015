package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The result type is also IValidable. Its data lives in Product and the types nested inside it.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {

  /**
   * Outer structure. List and the value groups are nested inside it.
   */
  public static class Product extends ExchangeStructure3 {
    private int   nInitialComplexDefinition;

    /**
     * List places its groups by fixed offsets from two base indexes. The complex slots are
     * VarVolInv +2, ProductividadMedia +3, ProTotGroup +4, ConsPomp +5, ProductividadPropia +6,
     * ProductividadTotal +7 and Pih +8. For example, with nInitialComplexDefinition at 10, setPih
     * writes slot 18. Changing the definition order means changing these offsets too.
     */
    public static class List extends ExchangeStructure3 {
      /**
       * Base index of this class's entries in the inherited simpleDefinitions table. Every simple
       * setter adds a fixed offset to it.
       */
      private int   nInitialSimpleDefinition;
      /**
       * Base index into complexDefinitions and readFinalStructureForWrite. Every group setter adds
       * a fixed offset to it.
       */
      private int   nInitialComplexDefinition;

      public void setVarVolInv(VarVolInv myVarVolInv) throws InvalidResult {
        // The instance is written into the slot first, then updateComplexStructure is called for
        // the same slot. Both offsets must stay equal, or the update names a different definition
        // from the one just written.
        readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(myVarVolInv);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
      }
      public void setProductividadMedia(ProductividadMedia myProductividadMedia) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(myProductividadMedia);
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
      }
      public void setProTotGroup(ProTotGroup myProTotGroup) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(myProTotGroup);
      	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
      }
      	
      public void setConsPomp(ConsPomp myConsPomp) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+5).writeOnlyInstance(myConsPomp);
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+5]);
      }      
      
      public void setProductividadPropia(ProductividadPropia myProductividadPropia) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+6).writeOnlyInstance(myProductividadPropia);
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+6]);
      }
      public void setProductividadTotal(ProductividadTotal myProductividadTotal) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+7).writeOnlyInstance(myProductividadTotal);
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+7]);
      }
      public void setPih(Pih myPih) throws InvalidResult {
    	  readFinalStructureForWrite(nInitialComplexDefinition+8).writeOnlyInstance(myPih);
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+8]);
      }
      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
        // Simple slots run from nInitialSimpleDefinition: IdSecuencialUniNeg +0, DesUniNeg +1,
        // CtAsta +2, IdElemento +3, DesElemento +4, CtProAsta +5, Sfioro +6. The long is boxed
        // into a Long before it is stored.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdSecuencialUniNeg));
        // As in every setter here, the update follows the write and uses the same index.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }
      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
        // This setter checks nothing about the string itself. Any InvalidResult comes from the
        // called methods.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myDesUniNeg);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      }
      public void setCtAsta(String myCtAsta) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCtAsta);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
      }      
      public void setIdElemento(long myIdElemento) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],new Long(myIdElemento));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
      }
      public void setDesElemento(String myDesElemento) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],myDesElemento);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
      }
      public void setCtProAsta(String myCtProAsta) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],myCtProAsta);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
      }
      public void setSfioro(String mySfioro) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],mySfioro);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
      } 
      
      /**
       * Average productivity as four strings in a fixed order: value, validation, measure code and
       * optimistic lock.
       */
      public static class ProductividadMedia extends ExchangeStructure3 {
          private int   nInitialSimpleDefinition;

    	    public void setProductividadMediaValue(String myProductividadMediaValue) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadMediaValue);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    public void setProductividadMediaValid(String myProductividadMediaValid) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadMediaValid);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    public void setProductividadMediaCodMed(String myProductividadMediaCodMed) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadMediaCodMed);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    public void setProductividadMediaOl(String myProductividadMediaOl) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadMediaOl);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadMedia(String strName, boolean bRepeatable, boolean bMandatory) {
    	      super(strName,bRepeatable,bMandatory);
    	      // This local array shadows the inherited simpleDefinitions, which the setters read.
    	      // Its order fixes the setter offsets: value +0, valid +1, cod_med +2, ol +3.
    	      // Reordering entries here without changing the setters puts each value into the
    	      // wrong field.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("productividad_media_value","Average productivity",true),
  			  new ExchangeVariable_String("productividad_media_valid","Validation for Average productivity",true), 
  			  new ExchangeVariable_String("productividad_media_cod_med","Measure code for Average productivity",true), 
  			  new ExchangeVariable_String("productividad_media_ol","Optimist lock",true)    	    		  
    	      };

    	      // appendSimpleDefinitions returns the base index that the setters add 0 to 3 to. If
    	      // it returns 5, setProductividadMediaOl writes slot 8.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    public ProductividadMedia() {
    	      // The default name matches the field prefix. The group is neither repeatable nor
    	      // mandatory.
    	      this("productividad_media",false,false);
    	      // The arranger is attached only in this constructor, after the protected one has
    	      // appended the definitions. An object built only through the protected constructor
    	      // gets no arranger from this class.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }  
      
      /**
       * Own productivity, with the same four-string layout as ProductividadMedia.
       */
      public static class ProductividadPropia extends ExchangeStructure3 {
          private int   nInitialSimpleDefinition;

    	    public void setProductividadPropiaValue(String myProductividadPropiaValue) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadPropiaValue);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    public void setProductividadPropiaValid(String myProductividadPropiaValid) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadPropiaValid);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    public void setProductividadPropiaCodMed(String myProductividadPropiaCodMed) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadPropiaCodMed);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    public void setProductividadPropiaOl(String myProductividadPropiaOl) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadPropiaOl);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadPropia(String strName, boolean bRepeatable, boolean bMandatory) {
    	      super(strName,bRepeatable,bMandatory);
    	      // As above, this array shadows the inherited table, and its order defines the setter
    	      // offsets +0 to +3.
    	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("productividad_propia_value","Own productivity",true),
  			  new ExchangeVariable_String("productividad_propia_valid","Validation for Own productivity",true),
	  		  new ExchangeVariable_String("productividad_propia_cod_med","Measure code for Own productivity",true),
	  		  new ExchangeVariable_String("productividad_propia_ol","Optimist lock",true)
    	      };

    	      // The setters above count from this returned base.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    public ProductividadPropia() {
    	      this("productividad_propia",false,false);
    	      // As in ProductividadMedia, only the public constructor attaches the arranger.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }    

      /**
       * Total productivity, with the same value, validation, measure code and lock layout.
       */
      public static class ProductividadTotal extends ExchangeStructure3 {
          private int   nInitialSimpleDefinition;

    	    public void setProductividadTotalValue(String myProductividadTotalValue) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadTotalValue);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    public void setProductividadTotalValid(String myProductividadTotalValid) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadTotalValid);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    public void setProductividadTotalCodMed(String myProductividadTotalCodMed) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadTotalCodMed);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    public void setProductividadTotalOl(String myProductividadTotalOl) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadTotalOl);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadTotal(String strName, boolean bRepeatable, boolean bMandatory) {
    	      super(strName,bRepeatable,bMandatory);
    	      // The entry order must match setProductividadTotalValue +0 through
    	      // setProductividadTotalOl +3.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("productividad_total_value","Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_valid","Validation for Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_cod_med","Measure code for Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_ol","Optimist lock",true)
    	      };

    	      // The base index is kept for the four setters.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    public ProductividadTotal() {
    	      this("productividad_total",false,false);
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }      
      
  	  
  	/**
  	 * Production total for groups, with the same four-string layout. List stores it at complex
  	 * offset +4.
  	 */
  	public static class ProTotGroup extends ExchangeStructure3 {
      private int   nInitialSimpleDefinition;

  		public void setProTotGroupValue(String myProTotGroupValue) throws InvalidResult {
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProTotGroupValue);
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  		}
  		public void setProTotGroupValid(String myProTotGroupValid) throws InvalidResult {
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProTotGroupValid);
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  		}
  		public void setProTotGroupCodMed(String myProTotGroupCodMed) throws InvalidResult {
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProTotGroupCodMed);
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
  		}
  		public void setProTotGroupOl(String myProTotGroupOl) throws InvalidResult {
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProTotGroupOl);
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
  		}


	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected ProTotGroup(String strName, boolean bRepeatable, boolean bMandatory) {
	      super(strName,bRepeatable,bMandatory);
	      // The entry order must match the setter offsets +0 to +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("pro_tot_group_value","Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_valid","Validation for Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_cod_med","Measure code for Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_ol","Optimist lock",true)
	      };

	      // The base index is kept for the four setters.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    public ProTotGroup() {
	      this("pro_tot_group",false,false);
	      // The arranger is set after the definitions exist, and only through this constructor.
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }
      
      /**
       * Pumping consumption values, with the same four-string layout. List stores it at complex
       * offset +5.
       */
      public static class ConsPomp extends ExchangeStructure3 {
          private int   nInitialSimpleDefinition;

    	    public void setConsPompValue(String myConsPompValue) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myConsPompValue);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    public void setConsPompValid(String myConsPompValid) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myConsPompValid);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    public void setConsPompCodMed(String myConsPompCodMed) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myConsPompCodMed);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    public void setConsPompOl(String myConsPompOl) throws InvalidResult {
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myConsPompOl);
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ConsPomp(String strName, boolean bRepeatable, boolean bMandatory) {
    	      super(strName,bRepeatable,bMandatory);
    	      // The entry order must match the setter offsets +0 to +3.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("cons_pomp_value","Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_valid","Validation for Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_cod_med","Measure code for Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_ol","Optimist lock",true)    	    		  
    	      };

    	      // The base index is kept for the four setters.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    public ConsPomp() {
    	      this("cons_pomp",false,false);
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
    	  }
      
      /**
       * Volume variation values, with the same four-string layout. List stores it at complex
       * offset +2.
       */
      public static class VarVolInv extends ExchangeStructure3 {
        private int   nInitialSimpleDefinition;

	    public void setVarVolInvValue(String myVarVolInvValue) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myVarVolInvValue);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	    }
	    public void setVarVolInvValid(String myVarVolInvValid) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myVarVolInvValid);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	    }
	    public void setVarVolInvCodMed(String myVarVolInvCodMed) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myVarVolInvCodMed);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
	    }
	    public void setVarVolInvOl(String myVarVolInvOl) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myVarVolInvOl);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
	    }

   
	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected VarVolInv(String strName, boolean bRepeatable, boolean bMandatory) {
	      super(strName,bRepeatable,bMandatory);
	      // The entry order must match the setter offsets +0 to +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("var_vol_inv_value","The variation of volume",true),
  			  new ExchangeVariable_String("var_vol_inv_valid","Validation for the variation of volume",true), 
  			  new ExchangeVariable_String("var_vol_inv_cod_med","Measure code for the variation of volume",true), 
  			  new ExchangeVariable_String("var_vol_inv_ol","Optimist lock",true)
	      };

	      // The base index is kept for the four setters.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    public VarVolInv() {
	      this("var_vol_inv",false,false);
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }
      
      /**
       * Marginal energy coefficient for pumping, with the same four-string layout as the other
       * groups.
       */
      public static class CoeEnerMargPomp extends ExchangeStructure3 {
        private int   nInitialSimpleDefinition;

	    public void setCoeEnerMargPompValue(String myCoeEnerMargPompValue) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myCoeEnerMargPompValue);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	    }
	    public void setCoeEnerMargPompValid(String myCoeEnerMargPompValid) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCoeEnerMargPompValid);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	    }
	    public void setCoeEnerMargPompCodMed(String myCoeEnerMargPompCodMed) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCoeEnerMargPompCodMed);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
	    }
	    public void setCoeEnerMargPompOl(String myCoeEnerMargPompOl) throws InvalidResult {
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myCoeEnerMargPompOl);
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
	    }


	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected CoeEnerMargPomp(String strName, boolean bRepeatable, boolean bMandatory) {
	      super(strName,bRepeatable,bMandatory);
	      // The entry order must match the setter offsets +0 to +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("coe_ener_marg_pomp_value","Marginal energetic coefficient of pompaggio",true),
  			  new ExchangeVariable_String("coe_ener_marg_pomp_valid","Validation for Marginal energetic coefficient of pompaggio",true), 
  			  new ExchangeVariable_String("coe_ener_marg_pomp_cod_med","Measure code for Marginal energetic coefficient of pompaggio",true), 
  			  new ExchangeVariable_String("coe_ener_marg_pomp_ol","Optimist lock",true)
	      };

	      // The base index is kept for the four setters.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    public CoeEnerMargPomp() {
	      this("coe_ener_marg_pomp",false,false);
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }      

      /**
       * Marginal energy coefficient for production, with the same four-string layout as the other
       * groups.
       */
      public static class CoeEnerMargProd extends ExchangeStructure3 {
          private int   nInitialSimpleDefinition;

  	    public void setCoeEnerMargProdValue(String myCoeEnerMargProdValue) throws InvalidResult {
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myCoeEnerMargProdValue);
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  	    }
  	    public void setCoeEnerMargProdValid(String myCoeEnerMargProdValid) throws InvalidResult {
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCoeEnerMargProdValid);
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  	    }
  	    public void setCoeEnerMargProdCodMed(String myCoeEnerMargProdCodMed) throws InvalidResult {
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCoeEnerMargProdCodMed);
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
  	    }
  	    public void setCoeEnerMargProdOl(String myCoeEnerMargProdOl) throws InvalidResult {
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myCoeEnerMargProdOl);
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
  	    }


  	    /**
  	     *  Minimal initializer
  	     *
  	     *@param  strName      Variable name
  	     *@param  bRepeatable  Repeatable
  	     *@param  bMandatory   Mandatory
  	     */
  	    protected CoeEnerMargProd(String strName, boolean bRepeatable, boolean bMandatory) {
  	      super(strName,bRepeatable,bMandatory);
  	      // The entry order must match the setter offsets +0 to +3.
  	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("coe_ener_marg_prod_value","Marginal energetic coefficient of production",true),
  			  new ExchangeVariable_String("coe_ener_marg_prod_valid","Validation for Marginal energetic coefficient of production",true), 
  			  new ExchangeVariable_String("coe_ener_marg_prod_cod_med","Measure code for Marginal energetic coefficient of production",true), 
  			  new ExchangeVariable_String("coe_ener_marg_prod_ol","Optimist lock",true) 
  	      };

  	      // The base index is kept for the four setters.
  	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  	    }

  	    public CoeEnerMargProd() {
  	      this("coe_ener_marg_prod",false,false);
  	      // As in the other groups, only this constructor attaches the arranger.
  	      writeArranger(new StructureArrangerNudeImpl2(this));
  	    }
  	  }   
  }

  }
}
