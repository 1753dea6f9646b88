/*
 * Builds filter groups for the contract list, one group per public method. Each method posts to a
 * fixed ApiUrls endpoint with OkGo and passes the result of RequestWrapper.wrap through compose with a
 * ModelResponseTransformer for that endpoint's model class. It then passes it through map with a Function
 * whose apply turns that model into a FilterStatusBean: a leading child with id 0 followed by one
 * child per option the server sent. The caller's id and title label the group, and currentId
 * decides which children start checked. Every method and every anonymous callback first offers its
 * call to PatchProxy, and the shown body runs only when isSupport returns false.
 */
package com.valsario.jianyitong.ui.contract.filter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FilterStatusBean;
import com.valsario.jianyitong.model.contract.ContractChange;
import com.valsario.jianyitong.model.contract.ContractClaimant;
import com.valsario.jianyitong.model.contract.ContractSettlementMethod;
import com.valsario.jianyitong.model.contract.ContractStatus;
import com.valsario.jianyitong.model.contract.ContractWarning;
import com.valsario.jianyitong.model.contract.company.ContractTypeOfCompany;
import com.valsario.jianyitong.model.contract.project.ContractTypeOfProject;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Loads the contract filter groups from the server. Each group starts with an "all" entry
 * followed by the options returned by the backend; the entry matching {@code currentId} is checked.
 */
public class ContractFilterProvider {
  /**
   * Redirect passed to every PatchProxy check of this class's own methods; nothing in this class
   * assigns it, so whether a replacement body runs is decided entirely outside it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns a fresh instance; the class has no instance fields, so any instance serves any number
   * of calls.
   */
  public static ContractFilterProvider create() {
    return new ContractFilterProvider();
  }

  /**
   * Yields a chain for the change-type options labelled with the given id and title; id, title and
   * currentId are final because the anonymous Function below captures them.
   */
  public Observable<FilterStatusBean> getChangeTypeFilter(
      Context context, final int id, final String title, final int currentId) {
    // isSupport and accessDispatch get identical arguments, so edit them together; the ints are
    // boxed with Integer.valueOf because they travel in an Object array, while Integer.TYPE
    // records that the declared parameters are primitive int.
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5576,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      // Patched path: the replacement's result is cast to the raw Observable type and none of the request
      // code below is built.
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5576,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // The ResponseSupplier holds the HTTP call; the wrapped result goes to compose with a
    // ModelResponseTransformer for ContractChange and then to map with the Function below, so that
    // transformer's class and the Function's input type must stay the same.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                // This small callback has its own redirect and check, so a patch can replace just
                // the request while the conversion below stays as shown.
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5581,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0], this, changeQuickRedirect, false, 5581, null, Response.class);
                }
                // Synchronous post with no form fields to ApiUrls.changeTypeUrl; onCreate declares
                // Exception, so a failure from execute is not caught here and propagates to the
                // code that invoked onCreate.
                return OkGo.post(ApiUrls.changeTypeUrl).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractChange.class))
        .map(
            new Function<ContractChange, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractChange contractChange) throws Exception {

                // A patch may replace only the conversion, in which case none of the list building
                // below runs for that call.
                if (PatchProxy.isSupport(
                    new Object[] {contractChange},
                    this,
                    changeQuickRedirect,
                    false,
                    5598,
                    new Class[] {ContractChange.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractChange},
                          this,
                          changeQuickRedirect,
                          false,
                          5598,
                          new Class[] {ContractChange.class},
                          FilterStatusBean.class);
                }
                // The bean is created before its children because each FilterChild is built with
                // bean.new and needs bean as its enclosing instance.
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // Added before the loop, so the id-0 entry is always first, even when the server
                // sends no options; it is checked exactly when currentId is 0.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Options keep the order getChangeType returns them, keyed by getType and labelled
                // by getValue. Example: currentId 3 with options of type 1 and 3 gives children 0,
                // 1, 3 with only 3 checked, while currentId 5 leaves all three unchecked. A null
                // list throws NullPointerException here.
                for (ContractChange.ChangeTypeBean changeTypeBean :
                    contractChange.getChangeType()) {
                  childList.add(
                      bean.new FilterChild(
                          changeTypeBean.getType(),
                          changeTypeBean.getValue(),
                          currentId == changeTypeBean.getType()));
                }

                // The returned bean carries the caller's id and title unchanged.
                return bean;
              }
            });
  }

  /**
   * Same shape as getChangeTypeFilter, but the request goes to processingStatusUrl and the options
   * come from ContractClaimant's getProcessingStatus list.
   */
  public Observable<FilterStatusBean> getClaimantFilter(
      Context context, final int id, final String title, final int currentId) {
    // Its arguments mirror the accessDispatch call below and must be changed together.
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5577,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5577,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // ModelResponseTransformer must be given ContractClaimant here, matching the input type of the
    // Function handed to map.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5584,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0], this, changeQuickRedirect, false, 5584, null, Response.class);
                }
                // Posts with no form fields; any exception from execute leaves onCreate unhandled.
                return OkGo.post(ApiUrls.processingStatusUrl).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractClaimant.class))
        .map(
            new Function<ContractClaimant, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractClaimant contractClaimant) throws Exception {

                // The patched conversion, if any, replaces everything up to the return below.
                if (PatchProxy.isSupport(
                    new Object[] {contractClaimant},
                    this,
                    changeQuickRedirect,
                    false,
                    5582,
                    new Class[] {ContractClaimant.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractClaimant},
                          this,
                          changeQuickRedirect,
                          false,
                          5582,
                          new Class[] {ContractClaimant.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // Checked when currentId is 0; if a server status also has type 0, both that
                // status and this entry end up checked.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Duplicates are neither merged nor skipped. Example: currentId 2 and statuses of
                // type 1, 2, 2 give four children with both type-2 entries checked, while an empty
                // status list leaves just the leading entry.
                for (ContractClaimant.ProcessingStatusBean processingStatusBean :
                    contractClaimant.getProcessingStatus()) {
                  childList.add(
                      bean.new FilterChild(
                          processingStatusBean.getType(),
                          processingStatusBean.getValue(),
                          currentId == processingStatusBean.getType()));
                }

                return bean;
              }
            });
  }

  /**
   * Settlement-method group: requests settlementMethodAltUrl and reads the options from
   * ContractSettlementMethod's getSettlementMethod.
   */
  public Observable<FilterStatusBean> getSettlementMethodFilter(
      Context context, final int id, final String title, final int currentId) {
    // The integer and parameter types here differ from the sibling methods only in that integer,
    // which must match the one in the accessDispatch call below.
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5578,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5578,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // The model class given to the transformer and the Function's input type are both
    // ContractSettlementMethod.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5587,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0], this, changeQuickRedirect, false, 5587, null, Response.class);
                }
                // Blocking call; onCreate returns the raw okhttp Response for the rest of the
                // chain to handle.
                return OkGo.post(ApiUrls.settlementMethodAltUrl).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractSettlementMethod.class))
        .map(
            new Function<ContractSettlementMethod, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(
                  ContractSettlementMethod contractSettlementMethod) throws Exception {

                // Patch check for the conversion step only.
                if (PatchProxy.isSupport(
                    new Object[] {contractSettlementMethod},
                    this,
                    changeQuickRedirect,
                    false,
                    5585,
                    new Class[] {ContractSettlementMethod.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractSettlementMethod},
                          this,
                          changeQuickRedirect,
                          false,
                          5585,
                          new Class[] {ContractSettlementMethod.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // The leading child's id is 0, so a settlement option whose type is also 0 cannot
                // be told apart from it by id.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Each option's getType is compared with currentId once; for example, currentId 0
                // checks only the leading child unless an option reports type 0.
                for (ContractSettlementMethod.SettlementMethodBean settlementMethodBean :
                    contractSettlementMethod.getSettlementMethod()) {
                  childList.add(
                      bean.new FilterChild(
                          settlementMethodBean.getType(),
                          settlementMethodBean.getValue(),
                          currentId == settlementMethodBean.getType()));
                }

                // The children are attached to the bean because it was handed childList at
                // construction.
                return bean;
              }
            });
  }

  /**
   * Contract-status group: requests contractStatusAltUrl and builds the children from
   * ContractStatus's getContractStatus.
   */
  public Observable<FilterStatusBean> getContractStatusFilter(
      Context context, final int id, final String title, final int currentId) {
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5574,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5574,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // The supplier is built fresh on every call, so two calls to this method make two separate
    // requests.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5594,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0],
                          this,
                          changeQuickRedirect,
                          false,
                          5594,
                          null,
                          Response.class);
                }
                // Posts with no form fields; an exception from execute leaves onCreate unhandled.
                return OkGo.post(ApiUrls.contractStatusAltUrl).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractStatus.class))
        .map(
            new Function<ContractStatus, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractStatus contractStatus) throws Exception {

                // A patch here skips the list building for this call.
                if (PatchProxy.isSupport(
                    new Object[] {contractStatus},
                    this,
                    changeQuickRedirect,
                    false,
                    5592,
                    new Class[] {ContractStatus.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractStatus},
                          this,
                          changeQuickRedirect,
                          false,
                          5592,
                          new Class[] {ContractStatus.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // Id 0 is the leading child and is checked only for currentId 0.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Example: currentId 4 with statuses of type 1, 4, 7 gives children 0, 1, 4, 7
                // with only 4 checked; a null list from getContractStatus throws
                // NullPointerException.
                for (ContractStatus.ContractStatusBean contractStatusBean :
                    contractStatus.getContractStatus()) {
                  childList.add(
                      bean.new FilterChild(
                          contractStatusBean.getType(),
                          contractStatusBean.getValue(),
                          currentId == contractStatusBean.getType()));
                }

                return bean;
              }
            });
  }

  /**
   * Company contract-type group: unlike the status groups, its options are keyed by classify id
   * and labelled by classify name.
   */
  public Observable<FilterStatusBean> getCompanyTypeFilter(
      Context context, final int id, final String title, final int currentId) {
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5572,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5572,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // ContractTypeOfCompany is the model class expected after the transformer and the Function's input
    // type.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5588,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0],
                          this,
                          changeQuickRedirect,
                          false,
                          5588,
                          null,
                          Response.class);
                }
                // Request goes to queryCompanyContractClassifyAlt2Url with no form fields.
                return OkGo.post(ApiUrls.queryCompanyContractClassifyAlt2Url).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractTypeOfCompany.class))
        .map(
            new Function<ContractTypeOfCompany, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractTypeOfCompany contractTypeOfCompany) throws Exception {

                // Patch check for converting the company classifications.
                if (PatchProxy.isSupport(
                    new Object[] {contractTypeOfCompany},
                    this,
                    changeQuickRedirect,
                    false,
                    5579,
                    new Class[] {ContractTypeOfCompany.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractTypeOfCompany},
                          this,
                          changeQuickRedirect,
                          false,
                          5579,
                          new Class[] {ContractTypeOfCompany.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // The leading id-0 child is added first, ahead of the classifications.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Options come from getData, keyed by getContractClassifyId. Example: currentId 12
                // with classify ids 11 and 12 checks only the child with id 12.
                for (ContractTypeOfCompany.ContractClassifiesBean classifies :
                    contractTypeOfCompany.getData()) {
                  childList.add(
                      bean.new FilterChild(
                          classifies.getContractClassifyId(),
                          classifies.getContractClassifyName(),
                          currentId == classifies.getContractClassifyId()));
                }

                // Returns the group even when getData is empty, holding only the leading child.
                return bean;
              }
            });
  }

  /**
   * Project contract-type group: same id and name mapping as the company variant, but it parses
   * ContractTypeOfProject and reads getContractClassifies.
   */
  public Observable<FilterStatusBean> getProjectTypeFilter(
      Context context, final int id, final String title, final int currentId) {
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5573,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5573,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // The model class given to the transformer must match the Function's input type,
    // ContractTypeOfProject.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5591,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0],
                          this,
                          changeQuickRedirect,
                          false,
                          5591,
                          null,
                          Response.class);
                }
                // Request goes to contractClassificationAlt2Url with no form fields.
                return OkGo.post(ApiUrls.contractClassificationAlt2Url).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractTypeOfProject.class))
        .map(
            new Function<ContractTypeOfProject, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractTypeOfProject contractTypeOfProject) throws Exception {

                // Patch check for converting the project classifications.
                if (PatchProxy.isSupport(
                    new Object[] {contractTypeOfProject},
                    this,
                    changeQuickRedirect,
                    false,
                    5589,
                    new Class[] {ContractTypeOfProject.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractTypeOfProject},
                          this,
                          changeQuickRedirect,
                          false,
                          5589,
                          new Class[] {ContractTypeOfProject.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // The leading child is checked only when currentId is 0, whatever the server
                // returns.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // The classify id serves both as the child id and as the value compared with
                // currentId, so an id that repeats gives two checked children.
                for (ContractTypeOfProject.ContractClassifiesBean classifies :
                    contractTypeOfProject.getContractClassifies()) {
                  childList.add(
                      bean.new FilterChild(
                          classifies.getContractClassifyId(),
                          classifies.getContractClassifyName(),
                          currentId == classifies.getContractClassifyId()));
                }

                // The group is returned with its children in server order after the leading entry.
                return bean;
              }
            });
  }

  /**
   * Warning-type group: parses ContractWarning and keys each child by warning type id, labelled by
   * warning type name.
   */
  public Observable<FilterStatusBean> getWarningTypeFilter(
      Context context, final int id, final String title, final int currentId) {
    if (PatchProxy.isSupport(
        new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
        this,
        changeQuickRedirect,
        false,
        5575,
        new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
        Observable.class)) {
      return (Observable)
          PatchProxy.accessDispatch(
              new Object[] {context, Integer.valueOf(id), title, Integer.valueOf(currentId)},
              this,
              changeQuickRedirect,
              false,
              5575,
              new Class[] {Context.class, Integer.TYPE, String.class, Integer.TYPE},
              Observable.class);
    }
    // ContractWarning is the model class given to the transformer and the Function's input type.
    return RequestWrapper.wrap(
            new ResponseSupplier() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public Response onCreate() throws Exception {
                if (PatchProxy.isSupport(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    5597,
                    null,
                    Response.class)) {
                  return (Response)
                      PatchProxy.accessDispatch(
                          new Object[0],
                          this,
                          changeQuickRedirect,
                          false,
                          5597,
                          null,
                          Response.class);
                }
                // Request goes to contractWarningTypeListUrl with no form fields.
                return OkGo.post(ApiUrls.contractWarningTypeListUrl).execute();
              }
            })
        .compose(new ModelResponseTransformer<>(ContractWarning.class))
        .map(
            new Function<ContractWarning, FilterStatusBean>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public FilterStatusBean apply(ContractWarning contractWarning) throws Exception {

                // Patch check for converting the warning types.
                if (PatchProxy.isSupport(
                    new Object[] {contractWarning},
                    this,
                    changeQuickRedirect,
                    false,
                    5595,
                    new Class[] {ContractWarning.class},
                    FilterStatusBean.class)) {
                  return (FilterStatusBean)
                      PatchProxy.accessDispatch(
                          new Object[] {contractWarning},
                          this,
                          changeQuickRedirect,
                          false,
                          5595,
                          new Class[] {ContractWarning.class},
                          FilterStatusBean.class);
                }
                List<FilterStatusBean.FilterChild> childList = new ArrayList<>();
                FilterStatusBean bean = new FilterStatusBean(id, childList, title);

                // As in every group here, the id-0 child comes first and is checked for currentId
                // 0.
                childList.add(bean.new FilterChild(0, "\u5168\u90e8", currentId == 0));
                // Example: currentId 6 with warning type ids 5 and 6 gives children 0, 5, 6 with
                // only 6 checked; a null getWarningTypeList throws NullPointerException.
                for (ContractWarning.WarningTypeListBean warningTypeList :
                    contractWarning.getWarningTypeList()) {
                  childList.add(
                      bean.new FilterChild(
                          warningTypeList.getContractWarningTypeId(),
                          warningTypeList.getContractWarningTypeName(),
                          currentId == warningTypeList.getContractWarningTypeId()));
                }

                // The returned group is labelled with the caller's id and title.
                return bean;
              }
            });
  }
}
