/*
 * Matches a RingBackToneDTO whose id equals the fragment's chartId, reached through the
 * FragmentProfileTune$1 owner. The argument must be a RingBackToneDTO with a non-null id, because
 * equals is called on that id.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import java.util.function.Predicate;

/*
 * Predicate class for profile tune
 */
public final class ProfileTunePredicate implements Predicate
{
    public final FragmentProfileTune$1 owner;

    public ProfileTunePredicate(FragmentProfileTune$1 owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object object)
    {
        FragmentProfileTune$1 owner = this.owner;
        RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) object;
        return ringBackToneDTO.getId().equals(owner.fragment.chartId);
    }
}
