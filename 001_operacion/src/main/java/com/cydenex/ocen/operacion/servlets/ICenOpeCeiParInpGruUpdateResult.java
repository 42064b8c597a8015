package com.cydenex.ocen.operacion.servlets;

/**
 * Contract for filling the update result. The modified list and the new list are each handed over
 * through their own setter, and either setter may reject its value with InvalidResult. The nested
 * types below describe both trees. Types that share a simple name, such as Par, Cond, LisValNue or
 * Val, are still separate classes, so an instance built for one branch cannot be passed to a
 * setter of another.
 */
public interface ICenOpeCeiParInpGruUpdateResult extends isf.servlets.Result, isf.servlets.IValidable {
  //$BEGIN SETTERS [LisParModi All Structures Rest]
  public void setLisParModi(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi lis_par_modi) throws isf.servlets.InvalidResult;
  
  //$END SETTERS [LisParModi All Structures Rest]
  //$BEGIN SETTERS [LisParNue All Structures Rest]
  public void setLisParNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParNue lis_par_nue) throws isf.servlets.InvalidResult;
  
  //$END SETTERS [LisParNue All Structures Rest]
  

  //$BEGIN STRUCTURES [LisParModi All Structures Rest]
  public static class LisParModi extends isf.servlets.ExchangeStructure {
    /**
     * Optional list of modified entries, serialized as "lis_par_modi". Its only complex definition
     * is a Par template, and entries are stored as instances of that slot. This field keeps the
     * offset that appendComplexDefinitions returned, and addPar and removePar index from it.
     */
    private int nInitialComplexDefinition;

    //$BEGIN STRUCTURES [Par All Structures Rest]
    public static class Par extends isf.servlets.ExchangeStructure {
      /**
       * Each Par in the modified list has two simple Long fields, id_par_inp at offset 0 and
       * optimist_lock at offset 1. It also has two child lists: new conditions at complex offset 0
       * and modified conditions at offset 1. Simple and complex offsets are counted separately.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      //$BEGIN STRUCTURES [LisCondNue All Structures Rest]
      public static class LisCondNue extends isf.servlets.ExchangeStructure {
        /**
         * Optional list of new conditions under a modified Par. It holds one Cond template at
         * complex offset 0.
         */
        private int nInitialComplexDefinition;

        //$BEGIN STRUCTURES [Cond All Structures Rest]
        public static class Cond extends isf.servlets.ExchangeStructure {
          /**
           * A Cond in this list has id_par_inp_con and optimist_lock as simple fields and only a
           * list of new values as its child. The Cond under LisCondModi also has a list of
           * modified values.
           */
          private int nInitialSimpleDefinition;
          private int nInitialComplexDefinition;

          //$BEGIN STRUCTURES [LisValNue All Structures Rest]
          public static class LisValNue extends isf.servlets.ExchangeStructure {
            /**
             * Optional list of new values under a Cond. It holds a single Val template at complex
             * offset 0.
             */
            private int nInitialComplexDefinition;

            //$BEGIN STRUCTURES [Val All Structures Rest]
            public static class Val extends isf.servlets.ExchangeStructure {
              /**
               * Leaf structure with id_par_inp_cond_val at simple offset 0 and optimist_lock at
               * offset 1. It has no complex definitions.
               */
              private int nInitialSimpleDefinition;

              /**
               * The arguments reach super as name, is_mandatory, is_array, which is the reverse of
               * this constructor's own parameter order. Every structure in this file passes them
               * on the same way.
               */
              protected Val(String name, boolean is_array, boolean is_mandatory) {
                super(name, is_mandatory, is_array);

                // This local array hides the inherited simpleDefinitions that the setters index.
                // Its element order fixes the offsets, so moving an entry would make
                // setIdParInpCondVal and setOptimistLock write the wrong variable.
                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                  //$BEGIN FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("id_par_inp_cond_val", "", true),
                  //$END FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                  //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
                };

                // The setters add 0 or 1 to this stored start offset instead of using an absolute
                // index. That keeps them correct whatever appendSimpleDefinitions has placed
                // before these two entries.
                this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
              }

              /**
               * Used as the element template: the name is "val", it is an array, and it is
               * mandatory. The arranger is installed only here, so an instance built through the
               * protected constructor gets none from this class.
               */
              public Val() {
                this("val", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
              }
            
              //$BEGIN SETTERS [id_par_inp_cond_val All Structures Rest]
              public void setIdParInpCondVal(java.lang.Long id_par_inp_cond_val) throws isf.servlets.InvalidResult {
                // A null id is passed on unchanged, and writeFieldValueObj decides whether to
                // accept it. A rejected value surfaces as InvalidResult.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_cond_val);
              
                // The update runs after the write, for the same definition, so it works with the
                // value just stored.
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
              }
              
              //$END SETTERS [id_par_inp_cond_val All Structures Rest]
              //$BEGIN SETTERS [optimist_lock All Structures Rest]
              public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
                // Offset 1 matches optimist_lock's position in the constructor's array. Both
                // places must change together.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
              }
              
              //$END SETTERS [optimist_lock All Structures Rest]
            }
            //$END STRUCTURES [Val All Structures Rest]

            protected LisValNue(String name, boolean is_array, boolean is_mandatory) {
              super(name, is_mandatory, is_array);

              // The single Val instance created here serves as the element definition. Real
              // entries are added through addVal, not by placing more objects in this array.
              isf.servlets.ExchangeStructure[] complexDefinitions = {
                //$BEGIN STRUCTURES [Val All Structures Rest]
                new Val(),
                //$END STRUCTURES [Val All Structures Rest]
              };

              // The offset returned here is what addVal and removeVal use to find the Val slot.
              this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public LisValNue() {
              // The list is optional and is not itself an array. Repetition comes from instances
              // added to its Val slot.
              this("lis_val_nue", false, false);
              writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
          
            //$BEGIN SIMPLE ARRAY SETTERS [Val All Structures Rest]
            
            public void addVal(Val val) throws isf.servlets.InvalidResult {
              // Appends val as a new instance of the Val slot, then updates that same complex
              // definition. The order of entries follows the order of calls.
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(val);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Removes the instance at index from the Val slot. Out-of-range handling is left to
             * removeInstance.
             */
            public void removeVal(int index) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            //$END SIMPLE ARRAY SETTERS [Val All Structures Rest]
          }
          //$END STRUCTURES [LisValNue All Structures Rest]

          protected Cond(String name, boolean is_array, boolean is_mandatory) {
            // The same argument order applies here: is_mandatory is passed before is_array.
            super(name, is_mandatory, is_array);

            // The positions in this array are fixed: id_par_inp_con at offset 0 and optimist_lock
            // at offset 1, as the setters expect.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
              //$BEGIN FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("id_par_inp_con", "", true),
              //$END FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
              //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
            };

            // Simple definitions are appended first, and their start offset is kept apart from the
            // complex one set below.
            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // The LisValNue instance created here is the only child slot, so it sits at complex
            // offset 0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
              //$BEGIN STRUCTURES [LisValNue All Structures Rest]
              new LisValNue(),
              //$END STRUCTURES [LisValNue All Structures Rest]
            };

            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Cond() {
            // The element template is named "cond", is an array, and is mandatory.
            this("cond", true, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }
        
          //$BEGIN SETTERS [id_par_inp_con All Structures Rest]
          public void setIdParInpCon(java.lang.Long id_par_inp_con) throws isf.servlets.InvalidResult {
            // Writes the id at simple offset 0, then refreshes that definition.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_con);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
          }
          
          //$END SETTERS [id_par_inp_con All Structures Rest]
          //$BEGIN SETTERS [optimist_lock All Structures Rest]
          public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
          
          //$END SETTERS [optimist_lock All Structures Rest]
        
          //$BEGIN SETTERS [LisValNue All Structures Rest]
          public void setLisValNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond.LisValNue lis_val_nue) throws isf.servlets.InvalidResult {
            // writeOnlyInstance keeps lis_val_nue as the single instance of slot 0, unlike the
            // list classes, which add instances. The parameter type is fully qualified so that
            // only this branch's LisValNue is accepted.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_val_nue);
            
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
          }
          //$END SETTERS [LisValNue All Structures Rest]
        }
        //$END STRUCTURES [Cond All Structures Rest]

        protected LisCondNue(String name, boolean is_array, boolean is_mandatory) {
          super(name, is_mandatory, is_array);

          isf.servlets.ExchangeStructure[] complexDefinitions = {
            //$BEGIN STRUCTURES [Cond All Structures Rest]
            new Cond(),
            //$END STRUCTURES [Cond All Structures Rest]
          };

          this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisCondNue() {
          this("lis_cond_nue", false, false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
      
        //$BEGIN SIMPLE ARRAY SETTERS [Cond All Structures Rest]
        
        public void addCond(Cond cond) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cond);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCond(int index) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
        //$END SIMPLE ARRAY SETTERS [Cond All Structures Rest]
      }
      //$END STRUCTURES [LisCondNue All Structures Rest]
      //$BEGIN STRUCTURES [LisCondModi All Structures Rest]
      public static class LisCondModi extends isf.servlets.ExchangeStructure {
        /**
         * Optional list of modified conditions under a modified Par, serialized as
         * "lis_cond_modi". Its Cond differs from LisCondNue.Cond because it carries both a
         * new-value list and a modified-value list.
         */
        private int nInitialComplexDefinition;

        //$BEGIN STRUCTURES [Cond All Structures Rest]
        public static class Cond extends isf.servlets.ExchangeStructure {
          /**
           * The simple fields are the same as in LisCondNue.Cond. The complex slots are LisValNue
           * at offset 0 and LisValModi at offset 1.
           */
          private int nInitialSimpleDefinition;
          private int nInitialComplexDefinition;

          //$BEGIN STRUCTURES [LisValNue All Structures Rest]
          public static class LisValNue extends isf.servlets.ExchangeStructure {
            /**
             * List of new values for a modified condition. Its shape matches the other LisValNue
             * types, but it is a separate class.
             */
            private int nInitialComplexDefinition;

            //$BEGIN STRUCTURES [Val All Structures Rest]
            public static class Val extends isf.servlets.ExchangeStructure {
              private int nInitialSimpleDefinition;

              protected Val(String name, boolean is_array, boolean is_mandatory) {
                super(name, is_mandatory, is_array);

                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                  //$BEGIN FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("id_par_inp_cond_val", "", true),
                  //$END FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                  //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
                };

                this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
              }

              public Val() {
                this("val", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
              }
            
              //$BEGIN SETTERS [id_par_inp_cond_val All Structures Rest]
              public void setIdParInpCondVal(java.lang.Long id_par_inp_cond_val) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_cond_val);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
              }
              
              //$END SETTERS [id_par_inp_cond_val All Structures Rest]
              //$BEGIN SETTERS [optimist_lock All Structures Rest]
              public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
              }
              
              //$END SETTERS [optimist_lock All Structures Rest]
            }
            //$END STRUCTURES [Val All Structures Rest]

            protected LisValNue(String name, boolean is_array, boolean is_mandatory) {
              super(name, is_mandatory, is_array);

              isf.servlets.ExchangeStructure[] complexDefinitions = {
                //$BEGIN STRUCTURES [Val All Structures Rest]
                new Val(),
                //$END STRUCTURES [Val All Structures Rest]
              };

              this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public LisValNue() {
              this("lis_val_nue", false, false);
              writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
          
            //$BEGIN SIMPLE ARRAY SETTERS [Val All Structures Rest]
            
            public void addVal(Val val) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(val);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public void removeVal(int index) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            //$END SIMPLE ARRAY SETTERS [Val All Structures Rest]
          }
          //$END STRUCTURES [LisValNue All Structures Rest]
          //$BEGIN STRUCTURES [LisValModi All Structures Rest]
          public static class LisValModi extends isf.servlets.ExchangeStructure {
            /**
             * Optional list of modified values, serialized as "lis_val_modi". Its Val has the same
             * two Long fields as the new-value Val.
             */
            private int nInitialComplexDefinition;

            //$BEGIN STRUCTURES [Val All Structures Rest]
            public static class Val extends isf.servlets.ExchangeStructure {
              private int nInitialSimpleDefinition;

              protected Val(String name, boolean is_array, boolean is_mandatory) {
                super(name, is_mandatory, is_array);

                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                  //$BEGIN FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("id_par_inp_cond_val", "", true),
                  //$END FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                  //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
                };

                this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
              }

              public Val() {
                this("val", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
              }
            
              //$BEGIN SETTERS [id_par_inp_cond_val All Structures Rest]
              public void setIdParInpCondVal(java.lang.Long id_par_inp_cond_val) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_cond_val);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
              }
              
              //$END SETTERS [id_par_inp_cond_val All Structures Rest]
              //$BEGIN SETTERS [optimist_lock All Structures Rest]
              public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
              }
              
              //$END SETTERS [optimist_lock All Structures Rest]
            }
            //$END STRUCTURES [Val All Structures Rest]

            protected LisValModi(String name, boolean is_array, boolean is_mandatory) {
              super(name, is_mandatory, is_array);

              isf.servlets.ExchangeStructure[] complexDefinitions = {
                //$BEGIN STRUCTURES [Val All Structures Rest]
                new Val(),
                //$END STRUCTURES [Val All Structures Rest]
              };

              // The offset stored here is used only by addVal and removeVal of this list.
              this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public LisValModi() {
              this("lis_val_modi", false, false);
              writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
          
            //$BEGIN SIMPLE ARRAY SETTERS [Val All Structures Rest]
            
            public void addVal(Val val) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(val);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public void removeVal(int index) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            //$END SIMPLE ARRAY SETTERS [Val All Structures Rest]
          }
          //$END STRUCTURES [LisValModi All Structures Rest]

          protected Cond(String name, boolean is_array, boolean is_mandatory) {
            super(name, is_mandatory, is_array);

            isf.servlets.ExchangeVariable[] simpleDefinitions = {
              //$BEGIN FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("id_par_inp_con", "", true),
              //$END FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
              //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // Array order defines the complex offsets: LisValNue is 0 and LisValModi is 1.
            // setLisValNue and setLisValModi depend on that order.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
              //$BEGIN STRUCTURES [LisValNue All Structures Rest]
              new LisValNue(),
              //$END STRUCTURES [LisValNue All Structures Rest]
              //$BEGIN STRUCTURES [LisValModi All Structures Rest]
              new LisValModi(),
              //$END STRUCTURES [LisValModi All Structures Rest]
            };

            // Both child lists are registered by one call, so they occupy consecutive complex
            // offsets from this start.
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Cond() {
            this("cond", true, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }
        
          //$BEGIN SETTERS [id_par_inp_con All Structures Rest]
          public void setIdParInpCon(java.lang.Long id_par_inp_con) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_con);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
          }
          
          //$END SETTERS [id_par_inp_con All Structures Rest]
          //$BEGIN SETTERS [optimist_lock All Structures Rest]
          public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
          
          //$END SETTERS [optimist_lock All Structures Rest]
          
          //$BEGIN SETTERS [LisValNue All Structures Rest]
          public void setLisValNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValNue lis_val_nue) throws isf.servlets.InvalidResult {
            // Stores lis_val_nue as the single instance of complex offset 0.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_val_nue);
            
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
          }
          //$END SETTERS [LisValNue All Structures Rest]
          //$BEGIN SETTERS [LisValModi All Structures Rest]
          public void setLisValModi(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValModi lis_val_modi) throws isf.servlets.InvalidResult {
            // Offset 1 is the LisValModi slot. Swapping the array entries in the constructor would
            // send this value to the new-value list.
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_val_modi);
            
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
          }
          //$END SETTERS [LisValModi All Structures Rest]
        }
        //$END STRUCTURES [Cond All Structures Rest]

        protected LisCondModi(String name, boolean is_array, boolean is_mandatory) {
          super(name, is_mandatory, is_array);

          isf.servlets.ExchangeStructure[] complexDefinitions = {
            //$BEGIN STRUCTURES [Cond All Structures Rest]
            new Cond(),
            //$END STRUCTURES [Cond All Structures Rest]
          };

          // The single Cond template sits at offset 0, which addCond and removeCond both use.
          this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisCondModi() {
          this("lis_cond_modi", false, false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
      
        //$BEGIN SIMPLE ARRAY SETTERS [Cond All Structures Rest]
        
        public void addCond(Cond cond) throws isf.servlets.InvalidResult {
          // Only LisCondModi.Cond is accepted here. A Cond built for LisCondNue has a different
          // type and does not compile in this call.
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cond);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCond(int index) throws isf.servlets.InvalidResult {
          // The index counts instances already added to the Cond slot.
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
        //$END SIMPLE ARRAY SETTERS [Cond All Structures Rest]
      }
      //$END STRUCTURES [LisCondModi All Structures Rest]

      protected Par(String name, boolean is_array, boolean is_mandatory) {
        super(name, is_mandatory, is_array);

        isf.servlets.ExchangeVariable[] simpleDefinitions = {
          //$BEGIN FIELDDECLARATIONS [id_par_inp All Structures Rest]
          new isf.servlets.ExchangeVariable_Long("id_par_inp", "", true),
          //$END FIELDDECLARATIONS [id_par_inp All Structures Rest]
          //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
          new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
          //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
        };

        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        // Array order fixes the complex offsets: new conditions at 0 and modified conditions at 1.
        isf.servlets.ExchangeStructure[] complexDefinitions = {
          //$BEGIN STRUCTURES [LisCondNue All Structures Rest]
          new LisCondNue(),
          //$END STRUCTURES [LisCondNue All Structures Rest]
          //$BEGIN STRUCTURES [LisCondModi All Structures Rest]
          new LisCondModi(),
          //$END STRUCTURES [LisCondModi All Structures Rest]
        };

        // The two complex slots follow the two simple fields, each counted from its own stored
        // offset.
        this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Par() {
        this("par", true, true);
        // The element template is named "par", is an array, and is mandatory.
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
    
      //$BEGIN SETTERS [id_par_inp All Structures Rest]
      public void setIdParInp(java.lang.Long id_par_inp) throws isf.servlets.InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp);
      
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      //$END SETTERS [id_par_inp All Structures Rest]
      //$BEGIN SETTERS [optimist_lock All Structures Rest]
      public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
      
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
      //$END SETTERS [optimist_lock All Structures Rest]
      
      //$BEGIN SETTERS [LisCondNue All Structures Rest]
      public void setLisCondNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue lis_cond_nue) throws isf.servlets.InvalidResult {
        // Stores lis_cond_nue as the single instance of complex offset 0.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cond_nue);
        
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      //$END SETTERS [LisCondNue All Structures Rest]
      //$BEGIN SETTERS [LisCondModi All Structures Rest]
      public void setLisCondModi(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi lis_cond_modi) throws isf.servlets.InvalidResult {
        // Offset 1 is the modified-conditions slot registered second in the constructor.
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_cond_modi);
        
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }
      //$END SETTERS [LisCondModi All Structures Rest]
    }
    //$END STRUCTURES [Par All Structures Rest]

    protected LisParModi(String name, boolean is_array, boolean is_mandatory) {
      super(name, is_mandatory, is_array);

      isf.servlets.ExchangeStructure[] complexDefinitions = {
        //$BEGIN STRUCTURES [Par All Structures Rest]
        new Par(),
        //$END STRUCTURES [Par All Structures Rest]
      };

      // The only definition is the Par template, so the Par slot is offset 0.
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisParModi() {
      // Optional, not an array, and serialized as "lis_par_modi".
      this("lis_par_modi", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
  
    //$BEGIN SIMPLE ARRAY SETTERS [Par All Structures Rest]
    
    public void addPar(Par par) throws isf.servlets.InvalidResult {
      // Appends par to the Par slot and then updates that slot. Only LisParModi.Par fits this
      // parameter.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(par);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removePar(int index) throws isf.servlets.InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    //$END SIMPLE ARRAY SETTERS [Par All Structures Rest]
  }
  //$END STRUCTURES [LisParModi All Structures Rest]
  
  //$BEGIN STRUCTURES [LisParNue All Structures Rest]
  public static class LisParNue extends isf.servlets.ExchangeStructure {
    /**
     * Optional list of new entries, serialized as "lis_par_nue". Its Par tree is narrower than the
     * modified one: it has no modified-condition or modified-value lists.
     */
    private int nInitialComplexDefinition;

    //$BEGIN STRUCTURES [Par All Structures Rest]
    public static class Par extends isf.servlets.ExchangeStructure {
      /**
       * A new Par has the same two Long fields, but only one child list, new conditions at complex
       * offset 0.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      //$BEGIN STRUCTURES [LisCondNue All Structures Rest]
      public static class LisCondNue extends isf.servlets.ExchangeStructure {
        private int nInitialComplexDefinition;

        //$BEGIN STRUCTURES [Cond All Structures Rest]
        public static class Cond extends isf.servlets.ExchangeStructure {
          /**
           * A Cond under a new Par has only a list of new values at complex offset 0.
           */
          private int nInitialSimpleDefinition;
          private int nInitialComplexDefinition;

          //$BEGIN STRUCTURES [LisValNue All Structures Rest]
          public static class LisValNue extends isf.servlets.ExchangeStructure {
            private int nInitialComplexDefinition;

            //$BEGIN STRUCTURES [Val All Structures Rest]
            public static class Val extends isf.servlets.ExchangeStructure {
              /**
               * Same fields and offsets as the other Val classes: id_par_inp_cond_val at 0 and
               * optimist_lock at 1.
               */
              private int nInitialSimpleDefinition;

              protected Val(String name, boolean is_array, boolean is_mandatory) {
                super(name, is_mandatory, is_array);

                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                  //$BEGIN FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("id_par_inp_cond_val", "", true),
                  //$END FIELDDECLARATIONS [id_par_inp_cond_val All Structures Rest]
                  //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                  //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
                };

                this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
              }

              public Val() {
                this("val", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
              }
            
              //$BEGIN SETTERS [id_par_inp_cond_val All Structures Rest]
              public void setIdParInpCondVal(java.lang.Long id_par_inp_cond_val) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_cond_val);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
              }
              
              //$END SETTERS [id_par_inp_cond_val All Structures Rest]
              //$BEGIN SETTERS [optimist_lock All Structures Rest]
              public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
              
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
              }
              
              //$END SETTERS [optimist_lock All Structures Rest]
            }
            //$END STRUCTURES [Val All Structures Rest]

            protected LisValNue(String name, boolean is_array, boolean is_mandatory) {
              super(name, is_mandatory, is_array);

              isf.servlets.ExchangeStructure[] complexDefinitions = {
                //$BEGIN STRUCTURES [Val All Structures Rest]
                new Val(),
                //$END STRUCTURES [Val All Structures Rest]
              };

              this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public LisValNue() {
              this("lis_val_nue", false, false);
              writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
          
            //$BEGIN SIMPLE ARRAY SETTERS [Val All Structures Rest]
            
            public void addVal(Val val) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(val);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public void removeVal(int index) throws isf.servlets.InvalidResult {
              readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            //$END SIMPLE ARRAY SETTERS [Val All Structures Rest]
          }
          //$END STRUCTURES [LisValNue All Structures Rest]

          protected Cond(String name, boolean is_array, boolean is_mandatory) {
            super(name, is_mandatory, is_array);

            isf.servlets.ExchangeVariable[] simpleDefinitions = {
              //$BEGIN FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("id_par_inp_con", "", true),
              //$END FIELDDECLARATIONS [id_par_inp_con All Structures Rest]
              //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
              new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
              //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            isf.servlets.ExchangeStructure[] complexDefinitions = {
              //$BEGIN STRUCTURES [LisValNue All Structures Rest]
              new LisValNue(),
              //$END STRUCTURES [LisValNue All Structures Rest]
            };

            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Cond() {
            this("cond", true, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }
        
          //$BEGIN SETTERS [id_par_inp_con All Structures Rest]
          public void setIdParInpCon(java.lang.Long id_par_inp_con) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp_con);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
          }
          
          //$END SETTERS [id_par_inp_con All Structures Rest]
          //$BEGIN SETTERS [optimist_lock All Structures Rest]
          public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
          
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
          
          //$END SETTERS [optimist_lock All Structures Rest]
        
          //$BEGIN SETTERS [LisValNue All Structures Rest]
          public void setLisValNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond.LisValNue lis_val_nue) throws isf.servlets.InvalidResult {
            // Stores lis_val_nue as the single instance of slot 0. Only this branch's LisValNue
            // type is accepted.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_val_nue);
            
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
          }
          //$END SETTERS [LisValNue All Structures Rest]
        }
        //$END STRUCTURES [Cond All Structures Rest]

        protected LisCondNue(String name, boolean is_array, boolean is_mandatory) {
          super(name, is_mandatory, is_array);

          isf.servlets.ExchangeStructure[] complexDefinitions = {
            //$BEGIN STRUCTURES [Cond All Structures Rest]
            new Cond(),
            //$END STRUCTURES [Cond All Structures Rest]
          };

          this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisCondNue() {
          this("lis_cond_nue", false, false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
      
        //$BEGIN SIMPLE ARRAY SETTERS [Cond All Structures Rest]
        
        public void addCond(Cond cond) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cond);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCond(int index) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
        //$END SIMPLE ARRAY SETTERS [Cond All Structures Rest]
      }
      //$END STRUCTURES [LisCondNue All Structures Rest]

      protected Par(String name, boolean is_array, boolean is_mandatory) {
        super(name, is_mandatory, is_array);

        isf.servlets.ExchangeVariable[] simpleDefinitions = {
          //$BEGIN FIELDDECLARATIONS [id_par_inp All Structures Rest]
          new isf.servlets.ExchangeVariable_Long("id_par_inp", "", true),
          //$END FIELDDECLARATIONS [id_par_inp All Structures Rest]
          //$BEGIN FIELDDECLARATIONS [optimist_lock All Structures Rest]
          new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
          //$END FIELDDECLARATIONS [optimist_lock All Structures Rest]
        };

        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        // This Par registers a single complex definition, so there is no slot at offset 1 and no
        // setter for modified conditions.
        isf.servlets.ExchangeStructure[] complexDefinitions = {
          //$BEGIN STRUCTURES [LisCondNue All Structures Rest]
          new LisCondNue(),
          //$END STRUCTURES [LisCondNue All Structures Rest]
        };

        this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Par() {
        this("par", true, true);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
    
      //$BEGIN SETTERS [id_par_inp All Structures Rest]
      public void setIdParInp(java.lang.Long id_par_inp) throws isf.servlets.InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_inp);
      
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      //$END SETTERS [id_par_inp All Structures Rest]
      //$BEGIN SETTERS [optimist_lock All Structures Rest]
      public void setOptimistLock(java.lang.Long optimist_lock) throws isf.servlets.InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
      
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
      //$END SETTERS [optimist_lock All Structures Rest]
      
      //$BEGIN SETTERS [LisCondNue All Structures Rest]
      public void setLisCondNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue lis_cond_nue) throws isf.servlets.InvalidResult {
        // Stores lis_cond_nue as the single instance of complex offset 0.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cond_nue);
        
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      //$END SETTERS [LisCondNue All Structures Rest]
    }
    //$END STRUCTURES [Par All Structures Rest]

    protected LisParNue(String name, boolean is_array, boolean is_mandatory) {
      super(name, is_mandatory, is_array);

      isf.servlets.ExchangeStructure[] complexDefinitions = {
        //$BEGIN STRUCTURES [Par All Structures Rest]
        new Par(),
        //$END STRUCTURES [Par All Structures Rest]
      };

      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisParNue() {
      this("lis_par_nue", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
  
    //$BEGIN SIMPLE ARRAY SETTERS [Par All Structures Rest]
    
    public void addPar(Par par) throws isf.servlets.InvalidResult {
      // Appends par to the Par slot. Only LisParNue.Par fits this parameter.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(par);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removePar(int index) throws isf.servlets.InvalidResult {
      // Removes the instance at index from the Par slot of the new list.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    //$END SIMPLE ARRAY SETTERS [Par All Structures Rest]
  }
  //$END STRUCTURES [LisParNue All Structures Rest]

  //$BEGIN STRUCTURES [__CenOpeCeiParInpGruUpdate__ All Structures Rest]
  public static class __CenOpeCeiParInpGruUpdate__ extends isf.servlets.ExchangeStructure {
    /**
     * Root structure, named "CenOpeCeiParInpGruUpdate". It holds the modified list at complex
     * offset 0 and the new list at offset 1, and its two setters mirror those of the interface.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeCeiParInpGruUpdate__(String name, boolean is_array, boolean is_mandatory) {
      super(name, is_mandatory, is_array);

      // Array order sets the offsets used by setLisParModi (0) and setLisParNue (1).
      isf.servlets.ExchangeStructure[] complexDefinitions = {
        //$BEGIN STRUCTURES [LisParModi All Structures Rest]
        new LisParModi(),
        //$END STRUCTURES [LisParModi All Structures Rest]
        //$BEGIN STRUCTURES [LisParNue All Structures Rest]
        new LisParNue(),
        //$END STRUCTURES [LisParNue All Structures Rest]
      };

      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiParInpGruUpdate__() {
      // The root is optional and not an array. The serialized name is the class name without the
      // underscores.
      this("CenOpeCeiParInpGruUpdate", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
  
    //$BEGIN SETTERS [LisParModi All Structures Rest]
    public void setLisParModi(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParModi lis_par_modi) throws isf.servlets.InvalidResult {
      // Stores lis_par_modi as the single instance of complex offset 0, then updates that slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_par_modi);
      
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    //$END SETTERS [LisParModi All Structures Rest]
    //$BEGIN SETTERS [LisParNue All Structures Rest]
    public void setLisParNue(com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult.LisParNue lis_par_nue) throws isf.servlets.InvalidResult {
      // Stores lis_par_nue as the single instance of complex offset 1. This offset must stay in
      // step with the constructor's array order.
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_par_nue);
      
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    //$END SETTERS [LisParNue All Structures Rest]
  }
  //$END STRUCTURES [__CenOpeCeiParInpGruUpdate__ All Structures Rest]
}
