/*
 * Assembles a daily production result: a root structure with four scalar fields (id_detail,
 * cod_central, des_central, fecha) and two list structures, RegList of twelve-field Reg records
 * and HourList of eight-field Hour records. The root constructor appends the scalars first and the
 * two lists second, keeping a separate base index for each batch. Every setter addresses its slot
 * as that base plus the element's position in its array. Callers fill Reg and Hour elements
 * through their setters and add them with addReg or addHour. They then hand each list to the root
 * with setRegList or setHourList.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePDRGetDailyProductionResult extends isf.servlets.Result, isf.servlets.IValidable {
    abstract public void setRegList(RegList p_regList) throws isf.servlets.InvalidResult ;
    abstract public void setHourList(HourList p_hourList) throws isf.servlets.InvalidResult ;
    /**
     * The scalar setters take object types, so a caller can pass null, and the structure passes
     * the reference on unchanged.
     */
    abstract public void setIdDetail(java.lang.Long p_idDetail) throws isf.servlets.InvalidResult ;
    abstract public void setCodCentral(java.lang.Long p_codCentral) throws isf.servlets.InvalidResult ;
    abstract public void setDesCentral(java.lang.String p_desCentral) throws isf.servlets.InvalidResult ;
    abstract public void setFecha(java.util.Date p_fecha) throws isf.servlets.InvalidResult ;




    static class __CenOpePDRGetDailyProduction__ extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition ;
        /**
         * Scalars and lists are counted separately: nInitialSimpleDefinition indexes
         * simpleDefinitions and nInitialComplexDefinition indexes complexDefinitions, so the first
         * list sits at complex offset 0 even though four scalars precede it.
         */
        private int nInitialComplexDefinition ;


        isf.servlets.Session SESSION = (new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session() ; } }) ;


        protected __CenOpePDRGetDailyProduction__(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
          super(p_strName, p_bRepeatable, p_bMandatory) ;

          // Field names here use underscores, such as id_detail, while the setters use camel case,
          // and only the array position links a setter to its field. Only cod_central, des_central
          // and fecha pass a third constructor argument, true.
          isf.servlets.ExchangeVariable[] simpleDefinitions = { 
            new isf.servlets.ExchangeVariable_Long("id_detail", ""), 
            new isf.servlets.ExchangeVariable_Long("cod_central", "", true), 
            new isf.servlets.ExchangeVariable_String("des_central", "", true), 
            new isf.servlets.ExchangeVariable_Date("fecha", "", true)
          } ;

          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions) ;

          // RegList sits at complex offset 0 and HourList at 1; reordering this array would make
          // setRegList and setHourList write into each other's slot.
          isf.servlets.ExchangeStructure[] complexDefinitions = { 
            new RegList(), 
            new HourList()
          } ;

          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions) ;

        }

        public __CenOpePDRGetDailyProduction__() {

          this("CenOpePDRGetDailyProduction", false, false) ;
          // The arranger is installed after the protected constructor has appended both batches,
          // so a subclass that calls the protected constructor directly gets no arranger from this
          // class.
          writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
        }


        void writeSession(isf.servlets.Session p_screenSession) {
          SESSION = p_screenSession ;
        }

        isf.servlets.Session readSession() {
          return SESSION ;
        }


        /**
         * This passes the caller's RegList to writeOnlyInstance on the slot, whereas
         * RegList.addReg uses addInstance on its Reg slot, which is built repeatable.
         */
        public void setRegList(RegList myRegList) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myRegList);
          this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
        }
        public void setHourList(HourList myHourList) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myHourList);
          this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 1]) ;
        }

        /**
         * The Long is passed as given, so a null argument reaches writeFieldValueObj unchanged,
         * unlike the primitive setters of Reg and Hour, which box with new Long.
         */
        public void setIdDetail(java.lang.Long myIdDetail) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], myIdDetail) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]) ;
        }
        public void setCodCentral(java.lang.Long myCodCentral) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], myCodCentral) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]) ;
        }
        public void setDesCentral(java.lang.String myDesCentral) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 2], myDesCentral) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 2]) ;
        }
        /**
         * fecha at the root is an ExchangeVariable_Date, whereas the fecha field of Hour is an
         * ExchangeVariable_DateTime, though both setters take java.util.Date.
         */
        public void setFecha(java.util.Date myFecha) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 3], myFecha) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 3]) ;
        }

      }
    /**
     * RegList holds no scalars of its own; its single complex definition is a Reg prototype, and
     * the list itself is built not repeatable while each Reg is built repeatable.
     */
    static class RegList extends  isf.servlets.ExchangeStructure3 {
          private int nInitialComplexDefinition ;

            protected RegList(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
              super(p_strName, p_bRepeatable, p_bMandatory) ;

              isf.servlets.ExchangeStructure[] complexDefinitions = { 
                new Reg()
              } ;

              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions) ;

            }

            public RegList() {

              this("regList", false, false) ;
              writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
            }

            /**
             * addReg and removeReg both act on the same slot, base + 0, and call
             * updateComplexStructure for its definition after the change.
             */
            public void addReg(Reg myReg) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myReg);
              this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
            }
            /**
             * n is passed straight to removeInstance; this class does no range check of its own.
             */
            public void removeReg(int n) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
              this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
            }
	         /**
	          * Reg uses the fields array with appendFields and updateField rather than
	          * simpleDefinitions, so its offsets index a different inherited array from the one
	          * the root's scalars use.
	          */
	         public static class Reg extends  isf.servlets.ExchangeStructure3 {
	           private int nInitialField ;
	
	               protected Reg(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
	                  super(p_strName, p_bRepeatable, p_bMandatory) ;
	                  // Positions: anio 0, cod_magnitud 1, dia 2, id_medida_anio 3, id_medida_dia
	                  // 4, id_medida_mes 5, mes 6, result_anio 7, result_dia 8, result_mes 9,
	                  // sub_descripcion 10, sub_unidad 11. Only sub_descripcion passes the third
	                  // argument true.
	                  isf.servlets.ExchangeVariable[] fields = { 
                new isf.servlets.ExchangeVariable_String("anio", ""), 
                new isf.servlets.ExchangeVariable_Long("cod_magnitud", ""), 
                new isf.servlets.ExchangeVariable_String("dia", ""), 
                new isf.servlets.ExchangeVariable_Long("id_medida_anio", ""), 
                new isf.servlets.ExchangeVariable_Long("id_medida_dia", ""), 
                new isf.servlets.ExchangeVariable_Long("id_medida_mes", ""), 
                new isf.servlets.ExchangeVariable_String("mes", ""), 
                new isf.servlets.ExchangeVariable_Long("result_anio", ""), 
                new isf.servlets.ExchangeVariable_Long("result_dia", ""), 
                new isf.servlets.ExchangeVariable_Long("result_mes", ""), 
                new isf.servlets.ExchangeVariable_String("sub_descripcion", "", true), 
                new isf.servlets.ExchangeVariable_String("sub_unidad", "")
	                  };
	         	         	                  // If appendFields returned 0, setSubUnidad would
	         	         	                  // write fields[11]; inserting a field into the array
	         	         	                  // shifts the target of every later setter.
	         	         	                  nInitialField = appendFields(fields) ;
	         	              } 
	               public Reg() {
	                  // As with Hour, the element is built repeatable and not mandatory; every
	                  // other structure in this file is built not repeatable.
	                  this("reg", true, false) ;
	                  writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
	              }
              public void setAnio(String myAnio) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 0], myAnio) ;
                this.updateField(this.fields[nInitialField + 0]) ;
              }
              /**
               * The primitive setters box with new Long, so these Reg fields never receive null,
               * while the String setters pass their argument unchanged.
               */
              public void setCodMagnitud(long myCodMagnitud) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 1], new Long(myCodMagnitud)) ;
                this.updateField(this.fields[nInitialField + 1]) ;
              }
              public void setDia(String myDia) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 2], myDia) ;
                this.updateField(this.fields[nInitialField + 2]) ;
              }
              public void setIdMedidaAnio(long myIdMedidaAnio) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 3], new Long(myIdMedidaAnio)) ;
                this.updateField(this.fields[nInitialField + 3]) ;
              }
              public void setIdMedidaDia(long myIdMedidaDia) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 4], new Long(myIdMedidaDia)) ;
                this.updateField(this.fields[nInitialField + 4]) ;
              }
              public void setIdMedidaMes(long myIdMedidaMes) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 5], new Long(myIdMedidaMes)) ;
                this.updateField(this.fields[nInitialField + 5]) ;
              }
              public void setMes(String myMes) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 6], myMes) ;
                this.updateField(this.fields[nInitialField + 6]) ;
              }
              /**
               * result_anio, result_dia and result_mes sit at offsets 7, 8 and 9, after mes, not
               * next to their id_medida counterparts at 3, 4 and 5.
               */
              public void setResultAnio(long myResultAnio) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 7], new Long(myResultAnio)) ;
                this.updateField(this.fields[nInitialField + 7]) ;
              }
              public void setResultDia(long myResultDia) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 8], new Long(myResultDia)) ;
                this.updateField(this.fields[nInitialField + 8]) ;
              }
              public void setResultMes(long myResultMes) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 9], new Long(myResultMes)) ;
                this.updateField(this.fields[nInitialField + 9]) ;
              }
              public void setSubDescripcion(String mySubDescripcion) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 10], mySubDescripcion) ;
                this.updateField(this.fields[nInitialField + 10]) ;
              }
              public void setSubUnidad(String mySubUnidad) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 11], mySubUnidad) ;
                this.updateField(this.fields[nInitialField + 11]) ;
              }
         	      }         	      }
    /**
     * HourList mirrors RegList: it has no scalars and one complex definition holding an Hour
     * prototype at offset 0, and addHour and removeHour both act on that slot.
     */
    static class HourList extends  isf.servlets.ExchangeStructure3 {
          private int nInitialComplexDefinition ;

            protected HourList(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
              super(p_strName, p_bRepeatable, p_bMandatory) ;

              isf.servlets.ExchangeStructure[] complexDefinitions = { 
                new Hour()
              } ;

              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions) ;

            }

            public HourList() {

              this("hourList", false, false) ;
              writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
            }

            /**
             * addHour passes the caller's Hour to addInstance on the repeatable slot, then calls
             * updateComplexStructure for that slot's definition.
             */
            public void addHour(Hour myHour) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myHour);
              this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
            }
            /**
             * As with removeReg, the index goes to removeInstance without any check by this class.
             */
            public void removeHour(int n) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
              this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
            }
	         /**
	          * Hour also uses fields and updateField; its eight positions are cod_magnitud 0,
	          * fec_hor_valor 1, fecha 2, id_medida 3, result 4, sub_descripcion 5, sub_unidad 6,
	          * valor 7.
	          */
	         public static class Hour extends  isf.servlets.ExchangeStructure3 {
	           private int nInitialField ;
	
	               protected Hour(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
	                  super(p_strName, p_bRepeatable, p_bMandatory) ;
	                  // Only id_medida, result and sub_descripcion pass the third argument true,
	                  // and fecha is a DateTime variable.
	                  isf.servlets.ExchangeVariable[] fields = { 
                new isf.servlets.ExchangeVariable_Long("cod_magnitud", ""), 
                new isf.servlets.ExchangeVariable_String("fec_hor_valor", ""), 
                new isf.servlets.ExchangeVariable_DateTime("fecha", ""), 
                new isf.servlets.ExchangeVariable_Long("id_medida", "", true), 
                new isf.servlets.ExchangeVariable_Long("result", "", true), 
                new isf.servlets.ExchangeVariable_String("sub_descripcion", "", true), 
                new isf.servlets.ExchangeVariable_String("sub_unidad", ""), 
                new isf.servlets.ExchangeVariable_String("valor", "")
	                  };
	         	         	                  nInitialField = appendFields(fields) ;
	         	              } 
	               public Hour() {
	                  this("hour", true, false) ;
	                  writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
	              }
              public void setCodMagnitud(long myCodMagnitud) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 0], new Long(myCodMagnitud)) ;
                this.updateField(this.fields[nInitialField + 0]) ;
              }
              public void setFecHorValor(String myFecHorValor) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 1], myFecHorValor) ;
                this.updateField(this.fields[nInitialField + 1]) ;
              }
              /**
               * The Date is passed as given, so null reaches writeFieldValueObj; it lands in the
               * DateTime variable at offset 2.
               */
              public void setFecha(java.util.Date myFecha) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 2], myFecha) ;
                this.updateField(this.fields[nInitialField + 2]) ;
              }
              /**
               * id_medida and result are boxed from primitives, so they never receive null here.
               */
              public void setIdMedida(long myIdMedida) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 3], new Long(myIdMedida)) ;
                this.updateField(this.fields[nInitialField + 3]) ;
              }
              public void setResult(long myResult) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 4], new Long(myResult)) ;
                this.updateField(this.fields[nInitialField + 4]) ;
              }
              public void setSubDescripcion(String mySubDescripcion) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 5], mySubDescripcion) ;
                this.updateField(this.fields[nInitialField + 5]) ;
              }
              public void setSubUnidad(String mySubUnidad) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 6], mySubUnidad) ;
                this.updateField(this.fields[nInitialField + 6]) ;
              }
              /**
               * valor is a String field, not a numeric one, while result at offset 4 is a Long;
               * the two are set independently.
               */
              public void setValor(String myValor) throws isf.servlets.InvalidResult {
                this.writeFieldValueObj(this.fields[nInitialField + 7], myValor) ;
                this.updateField(this.fields[nInitialField + 7]) ;
              }
         	      }         	      }

  }
