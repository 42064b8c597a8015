/*
 * Builds the result of the evaluation as nested ExchangeStructure3 subclasses: lis_cur holds
 * repeatable cur entries, and each cur has a cur_1 and a cur_2 branch, each with a title and a
 * lis_tra of repeatable tra segments. Each tra carries a point count and repeatable data points
 * pairing a date valueX with a double valueY. Callers fill structures with setters and attach them
 * to their parents through add or set methods, and every mutator writes through the framework and
 * then calls updateSimpleStructure or updateComplexStructure on the same definition. The root
 * keeps its own static inheritable thread-local Session, distinct from the request's, and the
 * setValueX methods of both Data classes read the user id from it to convert dates to client time.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract: the only operation is attaching the finished lis_cur, and it may throw
 * InvalidResult.
 */
public interface ICenOpeCeiEvoDatEvaluateResult extends Result, IValidable
{
  public void setLisCur(LisCur myLisCur)
    throws InvalidResult;

  /**
   * Root structure of the result; it registers lis_cur as its only child and owns the session used
   * by both Data classes.
   */
  static class __CenOpeCeiEvoDatEvaluate__ extends ExchangeStructure3 
  {
    private int nInitialComplexDefinition;

    /**
     * No simple fields are registered here, only the lis_cur complex definition, whose base offset
     * is kept.
     */
    protected __CenOpeCeiEvoDatEvaluate__ (String strName, boolean bRepeatable, boolean bMandatory) 
    {
      super(strName,bRepeatable,bMandatory);
      {
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
        {
          new LisCur(),
        };
        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
    }

    /**
     * Not repeatable and not mandatory; the arranger is attached after this(...) has registered
     * the definitions, the same order used by every public constructor in this file.
     */
    public __CenOpeCeiEvoDatEvaluate__ ()
    {
      this("CenOpeCeiEvoDatEvaluate",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));	
    }
    
    /**
     * A separate static from the request root's THREAD_SESSION, so writing a session on one class
     * leaves the other unset. A thread with no value gets a new Session from initialValue, and
     * threads started after a set inherit it.
     */
    private static final ThreadLocal<Session> SESSION_LOCAL = new InheritableThreadLocal<Session>()
      {
        protected Session initialValue ()
        {
          return (new Session());
        }
      };

    /**
     * Must be called on the thread that later calls setValueX, or on a thread that starts it,
     * before any date is written.
     */
    void writeSession(Session mySession)
    {
      SESSION_LOCAL.set(mySession);
    }
        
    Session readSession()
    {
      return (SESSION_LOCAL.get());
    }


          /**
           * Non-repeatable children are written with writeOnlyInstance and repeatable ones with
           * addInstance. The update call on the same definition follows every write in this file,
           * so new setters should keep both steps in this order.
           */
          public void setLisCur(LisCur myLisCur)
            throws InvalidResult
          {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myLisCur);
            this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
          }

      }

  /**
   * Result-side list of curve entries; it is a type separate from the request's LisCur of the same
   * name, so instances cannot be passed between the two.
   */
  static class LisCur extends ExchangeStructure3 
  {
    private int nInitialComplexDefinition;

    protected LisCur (String strName, boolean bRepeatable, boolean bMandatory) 
    {
      super(strName,bRepeatable,bMandatory);
      {
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
        {
          new Cur(),
        };
        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
    }

    public LisCur ()
    {
      this("lis_cur",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));	
    }


            /**
             * Adds one cur entry to the repeatable slot at complex offset +0.
             */
            public void addCur(Cur myCur)
              throws InvalidResult
            {
              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myCur);
              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
            }

            /**
             * Removes the cur at the given index from that slot; the update call follows, as it
             * does for additions.
             */
            public void removeCur(int mySeleccionacur)
              throws InvalidResult
            {
              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(mySeleccionacur);
              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
            }

      /**
       * One entry of the list: a repeatable structure with two complex children and no simple
       * fields.
       */
      public static class Cur extends ExchangeStructure3 
      {
        private int nInitialComplexDefinition;

        protected Cur (String strName, boolean bRepeatable, boolean bMandatory) 
        {
          super(strName,bRepeatable,bMandatory);
          {
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
            {
              new Cur1(),
              new Cur2(),
            };
            // cur_1 takes position 0 and cur_2 position 1 of the complex group, which are the
            // offsets used by setCur1 and setCur2.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
          }
        }

        public Cur ()
        {
          this("cur",true,false);
          this.writeArranger(new StructureArrangerNudeImpl2(this));	
        }


              public void setCur1(Cur1 myCur1)
                throws InvalidResult
              {
                this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myCur1);
                this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
              }

              /**
               * Offset +1 selects cur_2; swapping the array order in the constructor would send
               * each branch to the other slot.
               */
              public void setCur2(Cur2 myCur2)
                throws InvalidResult
              {
                this.readFinalStructureForWrite(this.nInitialComplexDefinition+1).writeOnlyInstance(myCur2);
                this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+1]);
              }

          /**
           * First curve of the pair; per its field description, titulo_cur is the title of the
           * first curve when it is plotted.
           */
          public static class Cur1 extends ExchangeStructure3 
          {
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;

            protected Cur1 (String strName, boolean bRepeatable, boolean bMandatory) 
            {
              super(strName,bRepeatable,bMandatory);
              {
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                {
                  new ExchangeVariable_String("titulo_cur","Será el título de la primera curva cuando se represente gráficamente",true),
                };
                // The simple and complex groups have separate base offsets, so titulo_cur and
                // lis_tra are each found at +0 of their own group.
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                {
                  new LisTra(),
                };
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
              }
            }

            public Cur1 ()
            {
              this("cur_1",false,false);
              this.writeArranger(new StructureArrangerNudeImpl2(this));	
            }


                  /**
                   * Writes lis_tra as the single instance of its non-repeatable slot.
                   */
                  public void setLisTra(LisTra myLisTra)
                    throws InvalidResult
                  {
                    this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myLisTra);
                    this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                  }

                  /**
                   * The title is stored as given, with no conversion.
                   */
                  public void setTituloCur(String myTituloCur)
                    throws InvalidResult
                  {
                    this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myTituloCur);
                    this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                  }

              /**
               * Segment list for cur_1. Its Tra and Data types are distinct from the same-named
               * classes under Cur2, so a Cur1 segment cannot be added to a Cur2 list.
               */
              public static class LisTra extends ExchangeStructure3 
              {
                private int nInitialComplexDefinition;

                protected LisTra (String strName, boolean bRepeatable, boolean bMandatory) 
                {
                  super(strName,bRepeatable,bMandatory);
                  {
                    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                    {
                      new Tra(),
                    };
                    this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
                  }
                }

                public LisTra ()
                {
                  this("lis_tra",false,false);
                  this.writeArranger(new StructureArrangerNudeImpl2(this));	
                }


                        /**
                         * Appends a segment to the repeatable tra slot.
                         */
                        public void addTra(Tra myTra)
                          throws InvalidResult
                        {
                          this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myTra);
                          this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                        }

                        /**
                         * Removes a segment by index; the index is passed to removeInstance
                         * unchanged.
                         */
                        public void removeTra(int mySeleccionatra)
                          throws InvalidResult
                        {
                          this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(mySeleccionatra);
                          this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                        }

                  /**
                   * One repeatable segment: num_puntos_tra sits at simple offset +0 and the
                   * repeatable data points at complex offset +0.
                   */
                  public static class Tra extends ExchangeStructure3 
                  {
                    private int nInitialSimpleDefinition;
                    private int nInitialComplexDefinition;

                    protected Tra (String strName, boolean bRepeatable, boolean bMandatory) 
                    {
                      super(strName,bRepeatable,bMandatory);
                      {
                        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                        {
                          new ExchangeVariable_Int("num_puntos_tra","Número de puntos evaluados del tramo",true),
                        };
                        this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                        {
                          new Data(),
                        };
                        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
                      }
                    }

                    public Tra ()
                    {
                      this("tra",true,false);
                      this.writeArranger(new StructureArrangerNudeImpl2(this));	
                    }


                            /**
                             * Appends one point; this call leaves the count written by
                             * setNumPuntosTra unchanged.
                             */
                            public void addData(Data myData)
                              throws InvalidResult
                            {
                              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myData);
                              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                            }

                            public void removeData(int mySeleccionadata)
                              throws InvalidResult
                            {
                              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(mySeleccionadata);
                              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                            }

                      /**
                       * The count is stored as given; nothing in this class derives it from the
                       * number of data points added.
                       */
                      public void setNumPuntosTra(Integer myNumPuntosTra)
                        throws InvalidResult
                      {
                        this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myNumPuntosTra);
                        this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                      }

                    /**
                     * One repeatable point, with valueX (DateTime) at offset +0 and valueY
                     * (Double) at +1.
                     */
                    public static class Data extends ExchangeStructure3 
                    {
                      private int nInitialSimpleDefinition;

                      protected Data (String strName, boolean bRepeatable, boolean bMandatory) 
                      {
                        super(strName,bRepeatable,bMandatory);
                        {
                          ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                          {
                            new ExchangeVariable_DateTime("valueX","",true),
                            new ExchangeVariable_Double("valueY","",true),
                          };
                          this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                        }
                      }

                      public Data ()
                      {
                        this("data",true,false);
                        this.writeArranger(new StructureArrangerNudeImpl2(this));	
                      }


                          /**
                           * The argument is reassigned to its converted value, so the stored date
                           * is the client-time one, not the caller's.
                           */
                          public void setValueX(Date myValueX)
                            throws InvalidResult
                          {
                            // The date is converted to the client time of the session user before
                            // it is stored. This is the reverse of the conversion applied to dates
                            // read from the request. The call needs the session written by this
                            // class's writeSession on the current thread to hold a user.
                            myValueX = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myValueX, __CenOpeCeiEvoDatEvaluate__.SESSION_LOCAL.get().getUser().getId());
                            // Writes and then updates the same definition, as for every field.
                            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myValueX);
                            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                          }

                          /**
                           * Stored as given, with no conversion, unlike valueX.
                           */
                          public void setValueY(Double myValueY)
                            throws InvalidResult
                          {
                            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1],myValueY);
                            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
                          }

                      }

                    }

                  }

                }

          /**
           * Second curve of the pair, laid out like Cur1; only the description of titulo_cur
           * differs, naming it the title of the second curve.
           */
          public static class Cur2 extends ExchangeStructure3 
          {
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;

            protected Cur2 (String strName, boolean bRepeatable, boolean bMandatory) 
            {
              super(strName,bRepeatable,bMandatory);
              {
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                {
                  new ExchangeVariable_String("titulo_cur","Será el título de la segunda curva cuando se represente gráficamente",true),
                };
                // Same layout as Cur1: titulo_cur at simple +0 and lis_tra at complex +0.
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                {
                  new LisTra(),
                };
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
              }
            }

            public Cur2 ()
            {
              this("cur_2",false,false);
              this.writeArranger(new StructureArrangerNudeImpl2(this));	
            }


                  /**
                   * Takes Cur2's own LisTra type; a Cur1.LisTra does not fit here.
                   */
                  public void setLisTra(LisTra myLisTra)
                    throws InvalidResult
                  {
                    this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myLisTra);
                    this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                  }

                  /**
                   * Same as Cur1's title setter, writing the string unchanged.
                   */
                  public void setTituloCur(String myTituloCur)
                    throws InvalidResult
                  {
                    this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myTituloCur);
                    this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                  }

              /**
               * Segment list of cur_2, structurally identical to Cur1's.
               */
              public static class LisTra extends ExchangeStructure3 
              {
                private int nInitialComplexDefinition;

                protected LisTra (String strName, boolean bRepeatable, boolean bMandatory) 
                {
                  super(strName,bRepeatable,bMandatory);
                  {
                    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                    {
                      new Tra(),
                    };
                    this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
                  }
                }

                public LisTra ()
                {
                  this("lis_tra",false,false);
                  this.writeArranger(new StructureArrangerNudeImpl2(this));	
                }


                        /**
                         * Accepts only Cur2's Tra type.
                         */
                        public void addTra(Tra myTra)
                          throws InvalidResult
                        {
                          this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myTra);
                          this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                        }

                        /**
                         * Removal by index, followed by the update call.
                         */
                        public void removeTra(int mySeleccionatra)
                          throws InvalidResult
                        {
                          this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(mySeleccionatra);
                          this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                        }

                  /**
                   * Same fields and offsets as Cur1's Tra.
                   */
                  public static class Tra extends ExchangeStructure3 
                  {
                    private int nInitialSimpleDefinition;
                    private int nInitialComplexDefinition;

                    protected Tra (String strName, boolean bRepeatable, boolean bMandatory) 
                    {
                      super(strName,bRepeatable,bMandatory);
                      {
                        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                        {
                          new ExchangeVariable_Int("num_puntos_tra","Número de puntos evaluados del tramo",true),
                        };
                        this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                        ExchangeStructure[] complexDefinitions = new ExchangeStructure[] 
                        {
                          new Data(),
                        };
                        this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
                      }
                    }

                    public Tra ()
                    {
                      this("tra",true,false);
                      this.writeArranger(new StructureArrangerNudeImpl2(this));	
                    }


                            /**
                             * Appends a point of Cur2's Data type.
                             */
                            public void addData(Data myData)
                              throws InvalidResult
                            {
                              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myData);
                              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                            }

                            /**
                             * Removes the point at the given index from the data slot.
                             */
                            public void removeData(int mySeleccionadata)
                              throws InvalidResult
                            {
                              this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(mySeleccionadata);
                              this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
                            }

                      /**
                       * Stored unchanged, without reference to how many points were added.
                       */
                      public void setNumPuntosTra(Integer myNumPuntosTra)
                        throws InvalidResult
                      {
                        this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myNumPuntosTra);
                        this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                      }

                    /**
                     * Same two fields as Cur1's Data, at offsets +0 and +1.
                     */
                    public static class Data extends ExchangeStructure3 
                    {
                      private int nInitialSimpleDefinition;

                      protected Data (String strName, boolean bRepeatable, boolean bMandatory) 
                      {
                        super(strName,bRepeatable,bMandatory);
                        {
                          ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                          {
                            new ExchangeVariable_DateTime("valueX","",true),
                            new ExchangeVariable_Double("valueY","",true),
                          };
                          this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                        }
                      }

                      public Data ()
                      {
                        this("data",true,false);
                        this.writeArranger(new StructureArrangerNudeImpl2(this));	
                      }


                          /**
                           * Reads SESSION_LOCAL of the result root, not the request's
                           * THREAD_SESSION, so the result's writeSession must have run on this
                           * thread.
                           */
                          public void setValueX(Date myValueX)
                            throws InvalidResult
                          {
                            // Same conversion as in Cur1's Data, using the same per-thread session
                            // of the result class.
                            myValueX = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myValueX, __CenOpeCeiEvoDatEvaluate__.SESSION_LOCAL.get().getUser().getId());
                            // Stores the converted date and then updates the definition.
                            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],myValueX);
                            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
                          }

                          /**
                           * The Double is written unchanged at offset +1.
                           */
                          public void setValueY(Double myValueY)
                            throws InvalidResult
                          {
                            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1],myValueY);
                            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
                          }

                      }

                    }

                  }

                }

              }

            }

          }
